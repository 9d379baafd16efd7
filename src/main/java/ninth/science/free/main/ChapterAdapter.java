/*
 * Binds chapter strings to chapter_item rows in a list. Each item packs a title, a description and
 * a question count separated by "%&%". getView splits the item, fills three TextViews, and hides
 * the description or the count when that part is blank.
 */
package ninth.science.free.main;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import ninth_sciencefree.main.R;

public final class ChapterAdapter extends ArrayAdapter<String> {
	public ChapterAdapter(Context context, ArrayList<String> chapters) {
		super(context, R.layout.chapter_item, R.id.chapter_title, chapters);
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// Rows are recycled, and a view is inflated only when convertView is null. For that reason
		// both branches below set visibility, which clears whatever the previous row left.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.chapter_item, null);
		}

		String chapter = getItem(position);
		// Example: "Motion%&%Speed and velocity%&%20" gives three parts. Every item needs three
		// parts, because split drops trailing empty strings, so a blank last part must be written
		// as a space.
		String chapterDetails[] = chapter.split("%&%");

		TextView chapterTitle = (TextView) convertView.findViewById(R.id.chapter_title);
		chapterTitle.setText(chapterDetails[0]);

		TextView chapterDescription = (TextView) convertView
				.findViewById(R.id.chapter_description);
		if (chapterDetails[1].equals(" ") || chapterDetails[1].equals("")) {
			Log.e("XXXX", "Visibility Gone");
			chapterDescription.setVisibility(View.GONE);
		} else {
			chapterDescription.setVisibility(View.VISIBLE);
			chapterDescription.setText(chapterDetails[1]);
		}

		TextView chapterQuestionCount = (TextView) convertView
				.findViewById(R.id.chapter_question_count);
		// A blank count uses INVISIBLE, so it keeps its space in the row, while a blank
		// description uses GONE and frees its space.
		if (chapterDetails[2].equals(" ") || chapterDetails[2].equals("")) {
			chapterQuestionCount.setVisibility(View.INVISIBLE);
		} else {
			chapterQuestionCount.setText(chapterDetails[2]);
			chapterQuestionCount.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
