/*
 * Keeps the Context passed to its constructor and adds no message handling beyond what Handler
 * itself provides.
 */
package cycleviewpager;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends  Handler{
    Context context;
	public CycleViewPagerHandler(Context context) {
		this.context=context;
	}
}
