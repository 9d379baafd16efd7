/*
 * Binds subject names to subject_item rows, showing each name with an icon looked up in
 * GameResources.iconMap.
 */
package ninth.science.free.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ninth_sciencefree.main.R;

public final class SubjectAdapter extends ArrayAdapter<String> {
	public SubjectAdapter(Context context, List<String> subjects) {
		super(context, R.layout.subject_item, R.id.subject_item_lable, subjects);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and both the label and the icon are set again below.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.subject_item, null);
		}

		String subject = getItem(position);

		TextView lblTextView = (TextView) convertView.findViewById(R.id.subject_item_lable);
		lblTextView.setText(subject);
		// Example: "ScienceTechnology" gives the key "sciencetechnology64". initIcons must have
		// run first. A name with no entry returns null, and unboxing that null into an int throws
		// NullPointerException.
		int iconResourceId = GameResources.iconMap.get(subject.toLowerCase() + "64");
		ImageView imageView = (ImageView) convertView.findViewById(R.id.subject_item_icon);
		imageView.setImageResource(iconResourceId);

		return convertView;
	}
}
