package www.echonet.in.society;

/** the type of the file list screens' unused adapter field; nothing constructs it */
public class loadlistadopter {
}
