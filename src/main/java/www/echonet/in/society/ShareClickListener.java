/*
 * Forwards a click on the share button to the owning billdetail_f fragment, whose takeScreenshot
 * saves and shares the bill screen.
 */
package www.echonet.in.society;

import android.view.View;

class ShareClickListener implements android.view.View.OnClickListener {
	    final billdetail_f outerInstance;

	    ShareClickListener(billdetail_f outerInstance) {
	        this.outerInstance = outerInstance;
	    }

	    @Override
	    public void onClick(View v) {
			outerInstance.takeScreenshot();
	       
	    }
	}
