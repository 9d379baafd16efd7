/*
 * Lists subjects from GameResources.dataHandler and opens Chapter for the tapped one, passing it
 * as the Subject extra. With exactly one subject, it opens Chapter immediately and sets
 * autoOpened. This screen closes on a child result of 123, the same code its own home and back
 * return. That lets a home request travel up the stack.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import ninth_sciencefree.main.R;

public class Subject extends Activity implements AdapterView.OnItemClickListener
{
	/**
	 * This is set only by the single-subject shortcut. Once set, any result from the child closes
	 * this screen too, so a one-item list is never shown.
	 */
	private boolean autoOpened = false;
	
	public void backHome(View v) {
		setResult(123);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("XXXX", "Activity result subject");
		if(resultCode == 123 || autoOpened) {
			setResult(123);
			finish();
		}
	}

	public void onBackPressed() {
		setResult(123);
		finish();
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subject);

		ArrayList<String> subjects = GameResources.dataHandler.getSubjects();
		
		SubjectAdapter adapter = new SubjectAdapter(getApplicationContext(), subjects);

		ListView lv = (ListView) findViewById(R.id.chapter_list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);
		// For example, one stored subject skips the list, while two or more wait for a tap.
		if(subjects.size() == 1) {	
			autoOpened = true;
			Intent i = new Intent(getApplicationContext(), Chapter.class);
			i.putExtra("Subject", subjects.get(0));
			startActivityForResult(i, 1);
		}
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String subject = (String) parent.getItemAtPosition(position);
		Intent i = new Intent(getApplicationContext(), Chapter.class);
		i.putExtra("Subject", subject);
		startActivityForResult(i, 1);
	}

}
