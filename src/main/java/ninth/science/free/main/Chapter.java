/*
 * Lists the chapters of the subject named in the launching intent, and opens a Question screen for
 * the tapped chapter. Result code 123 is the shared signal for going home. The home button and the
 * back key finish with it. A 123 coming back from Question is passed on the same way, so the whole
 * stack of screens unwinds.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import ninth_sciencefree.main.R;

public class Chapter extends Activity implements AdapterView.OnItemClickListener {

	private String subject;
	
	public void backHome(View v) {
		Chapter.this.setResult(123);
		Chapter.this.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("XXXX", "Activity result chapter");
		// Only the go-home code finishes this screen; any other result leaves the chapter list
		// open.
		if (resultCode == 123) {
			Chapter.this.setResult(123);
			Chapter.this.finish();
		}
	}
	
	// This just overrides the back-button action, but the functionality remains
	// same as that of home button
	@Override
	public void onBackPressed() {
		Chapter.this.setResult(123);
		Chapter.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter);
		
		Bundle extras = getIntent().getExtras();
		subject = extras.getString("Subject");
		
		// Icon keys are the lowercased subject plus "64", so "Physics" looks up "physics64".
		int id = GameResources.iconMap.get(subject.toLowerCase() + "64");
		ImageView subjectIcon = (ImageView) findViewById(R.id.top_left_icon);
		subjectIcon.setImageResource(id);
		
		ArrayList<String> chapters = GameResources.dataHandler.getChapters(subject);
		
		ChapterAdapter adapter = new ChapterAdapter(getApplicationContext(), chapters);
		ListView chapterListView = (ListView) findViewById(R.id.chapter_list);
		chapterListView.setAdapter(adapter);
		
		chapterListView.setOnItemClickListener(this);
		((TextView)findViewById(R.id.storelink)).setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
		String selectedValue = (String) parentView.getItemAtPosition(position);
		
		// Each list entry packs fields separated by "%&%". Only the first field, the chapter name,
		// is passed to Question.
		String chapter = selectedValue.split("%&%")[0];
		
		Intent intent = new Intent(getApplicationContext(), Question.class);
		intent.putExtra("Subject", subject);
		intent.putExtra("Chapter", chapter);
		
		startActivityForResult(intent, 1);
	}

}
