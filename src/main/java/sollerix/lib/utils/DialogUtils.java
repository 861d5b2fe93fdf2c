/*
 * Inflates the dialog title layout with no parent, sets its icon and text, and returns it for use
 * as a custom dialog title.
 */
package sollerix.lib.utils;

import sollerix.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class DialogUtils {

	/**
	 * A dialog title with an icon beside the text.
	 */
	public static View createTitleView(LayoutInflater inflater, int iconResId, String title) {
		View view = inflater.inflate(R.layout.dialog_title, null);
		((ImageView) view.findViewById(R.id.dialog_icon)).setImageResource(iconResId);
		((TextView) view.findViewById(R.id.dialog_title)).setText(title);
		return view;
	}

}
