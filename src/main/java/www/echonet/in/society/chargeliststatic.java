package www.echonet.in.society;

/** the charge rows of the bill screens; their click handlers read them as chargelist */
public class chargeliststatic extends chargelist {
	public chargeliststatic(String code, String name, boolean selected) {
		super(code, name, selected);
	}
}
