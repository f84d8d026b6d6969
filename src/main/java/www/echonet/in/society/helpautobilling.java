package www.echonet.in.society;

/**
 * Help for the assign-charges screen of auto billing: help with another layout and text.
 */
public class helpautobilling extends help {
	{
		layout = R.layout.helpautobilling;
		title = "Assign Charges for Auto Billing";
		text = "1. Pick a member's SN.\n"
				+ "2. Tick the charges that member pays.\n"
				+ "3. Press Save to assign the ticked charges to that member.\n\n"
				+ "Save All first clears every assignment, then assigns the ticked charges to every member.\n\n"
				+ "All lists the assignments (SN, charge and its value).";
	}
}
