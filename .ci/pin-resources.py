#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml: every resource under src/main/res that R.java
names is pinned to its R.java value, so the packaged ids match the hand-kept R. Run after adding
resources, once a build has unpacked the AARs into target/aar."""
import glob, os, re, sys

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..")
res = os.path.join(root, "src/main/res")
rjava = open(os.path.join(root, "src/main/java/www/echonet/in/society/R.java")).read()
fields = {}
for block in re.finditer(r"static final class (\w+) \{(.*?)\n    \}", rjava, re.S):
    for name, value in re.findall(r"int (\w+)=(\d+);", block.group(2)):
        fields[(block.group(1), name)] = int(value)

if not glob.glob(os.path.join(root, "target/aar/*/res")):
    sys.exit("pin-resources: build once first (mvn -B -o -q generate-sources), it reads target/aar")
defined, ids = set(), set()
# the AARs' resources share the app's table (after a build, target/aar holds them): R.java's names
# among them are pinned too
for path in glob.glob(res + "/*/*") + glob.glob(os.path.join(root, "target/aar/*/res/*/*")):
    folder, name = os.path.basename(os.path.dirname(path)), os.path.basename(path)
    kind = folder.split("-")[0]
    if kind != "values":
        defined.add((kind, name.split(".")[0]))
    text = open(path, errors="replace").read() if path.endswith(".xml") else ""
    if kind == "values" and name not in ("public.xml", "ids.xml"):
        for tag, entry in re.findall(r'<(string-array|array|string|color|dimen|style|item)\s+name="([^"]+)"', text):
            defined.add(({"string-array": "array"}.get(tag, tag), entry.replace(".", "_")))
    for entry in re.findall(r'@\+id/(\w+)', text):
        ids.add(entry)
defined |= {("id", i) for i in ids}

pins = sorted((k, n, fields[(k, n)]) for k, n in defined if (k, n) in fields)
with open(os.path.join(res, "values/public.xml"), "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name, value in pins:
        out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
    out.write("</resources>\n")
with open(os.path.join(res, "values/ids.xml"), "w") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for kind, name, value in pins:
        if kind == "id":
            out.write('    <item type="id" name="%s" />\n' % name)
    out.write("</resources>\n")
