package www.echonet.in.society;

/** a charge offered for ticking: its amount as code, its name, and whether it is ticked */
public class chargelist {
	private final String code;
	private final String name;
	private boolean selected;

	public chargelist(String code, String name, boolean selected) {
		this.code = code;
		this.name = name;
		this.selected = selected;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
