/*
 * Builds two charts for a subject from numbers passed in the launching intent, and shows them as
 * the two pages of a view flipper. The "bar" extra gives one score per chapter; chapters without a
 * score are dropped from the bar chart. The "line" extra gives a count followed by that many
 * scores. Each chart view carries a tag holding its page caption and legend, which updateLabels
 * reads back whenever the page changes.
 */
package ninth.science.free.main;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;

import ninth_sciencefree.main.R;

public class GraphActivity extends Activity {
	/**
	 * Splits the chapter strings returned by the data handler; the first field is the chapter
	 * name.
	 */
	private String separator = "%&%";
	private ViewFlipper flipper;
	private Animation flipInLeft, flipInRight, flipOutRight, flipOutLeft;
	private TextView pageText;
	private TextView legendText;
	private ImageView nextButton, previousButton;
	private String[] titles = {
			"Average performance per test",
			"Performance over last 10 quizzes\nMost recent to the right"
	};

	/**
	 * Base text size, set from the screen width in onCreate. Chart text sizes and the name cut-off
	 * are offsets from it.
	 */
	private float fontSize;
	
	private View createLineChart(double[] values) {
		org.achartengine.b.c series = new org.achartengine.b.c("");
		// Points are numbered from 1, so the first value sits at x = 1 and the last at x =
		// values.length.
		double domainValue = 1;
		for (double value : values) {
			series.a(domainValue, value);
			domainValue += 1;
		}

		org.achartengine.c.f xyRenderer = new org.achartengine.c.f();
		xyRenderer.c();
		xyRenderer.a(getResources().getColor(R.color.MediumBlue));
		xyRenderer.g();
		xyRenderer.a(fontSize + 2);
		xyRenderer.a(Paint.Align.CENTER);
		xyRenderer.a(org.achartengine.a.f.CIRCLE);
		xyRenderer.p();

		org.achartengine.b.d dataset = new org.achartengine.b.d();
		dataset.a(series); 
		org.achartengine.c.d multiRenderer = new org.achartengine.c.d();
		multiRenderer.a(xyRenderer);
		multiRenderer.V();
		multiRenderer.Y();
		multiRenderer.a((double) (values.length + 1));
		multiRenderer.R();
		multiRenderer.T();
		multiRenderer.S();
		multiRenderer.c(fontSize - 1);

		multiRenderer.af();
		multiRenderer.l();
		multiRenderer.a(Paint.Align.RIGHT);
		multiRenderer.b(Color.rgb(226, 226, 226));

		multiRenderer.h();
		multiRenderer.j();
		multiRenderer.r();
		multiRenderer.n();

		multiRenderer.f();
		multiRenderer.a(fontSize - 2);
		multiRenderer.H();
		multiRenderer.ab();
		multiRenderer.u();
		
		for (int i = 0; i < values.length; i++) {
			// Pairs each x position with its own number as text, so ten values give the texts "1"
			// to "10".
			multiRenderer.a(i + 1, String.valueOf(i + 1));
		}
		for (int i = 10; i <= 100; i += 10) {
			// Pairs each multiple of ten from 10 to 100 with that number followed by a percent
			// sign.
			multiRenderer.b(i, i + "%");
		}
		
		return org.achartengine.a_2.a(getApplicationContext(), dataset, multiRenderer);
	}
	 
	private View createBarChart(double[] values, String[] names) {
		ArrayList<Double> reducedValues = new ArrayList<Double>();
		ArrayList<String> reducedNames = new ArrayList<String>();
		
		// A value of -1 marks a chapter with no score. It is dropped together with its name, so
		// the two arrays stay aligned. For example, {50, -1, 76} with names {A, B, C} reduce to
		// {50, 76} and {A, C}.
		for (int i = 0; i < values.length; i++) {
			if (values[i] != -1) {
				reducedValues.add(values[i]);
				reducedNames.add(names[i]);
			}
		}
		
		double[] rValues = new double[reducedValues.size()];
		String[] rNames = new String[reducedNames.size()];
		
		for (int i = 0; i < rValues.length; i++) {
			rValues[i] = reducedValues.get(i);
			rNames[i] = reducedNames.get(i);
			
			// Contract the text, if it's too large
			if (rNames[i].length() > (int)fontSize/2) {
				// The cut-off is half the font size. With fontSize 20, a name longer than 10
				// characters keeps its first 10 and gains "..".
				rNames[i] = rNames[i].substring(0, (int)fontSize/2) + "..";
			}
		}
		
	    org.achartengine.b.a_2 categorySeries = new org.achartengine.b.a_2("");
	    for (double value : rValues) {
	    	categorySeries.a(value);
	    }

	    org.achartengine.b.d dataset = new org.achartengine.b.d();
	    dataset.a(categorySeries.a());
	    
	    org.achartengine.c.c rendererColor = new org.achartengine.c.c();
	    
	    rendererColor.c();
	    rendererColor.a(getResources().getColor(R.color.MediumBlue));
	    rendererColor.g();
	    rendererColor.a(fontSize + 2);
	    rendererColor.a(Paint.Align.CENTER);
	    
	    org.achartengine.c.d multiRenderer = new org.achartengine.c.d();
	    multiRenderer.a(rendererColor);
	    multiRenderer.V();
	    multiRenderer.Y();
	    multiRenderer.a((double) (rValues.length + 1));
	    multiRenderer.R();
	    multiRenderer.T();
	    multiRenderer.S();

	    multiRenderer.af();
	    multiRenderer.l();
	    multiRenderer.a(Paint.Align.RIGHT);
	    multiRenderer.b(Color.rgb(226, 226, 226));

	    multiRenderer.h();
	    multiRenderer.j();
	    multiRenderer.a("");
	    multiRenderer.r();
	    multiRenderer.n();

	    multiRenderer.f();
	    multiRenderer.a(fontSize);
	    multiRenderer.H();
	    
	    multiRenderer.ab();
	    multiRenderer.c(fontSize - 1);
	    multiRenderer.u();
	    
		for (int i = 0; i < rValues.length; i++) {
			String temp = rNames[i];
			
			// Every second label starts two lines lower, so neighbouring chapter names sit at
			// alternating heights.
			if (i%2 == 1) {
				temp = "\n\n" + temp;
			}
			
			multiRenderer.a(i + 1, temp);
		}
		for (int i = 10; i <= 100; i += 10) {
	        multiRenderer.b(i, i + "%");
	    }
	    
	    View v = org.achartengine.a_2.a(getApplicationContext(), dataset, multiRenderer, org.achartengine.a.c.DEFAULT);
	    
	    return v;
	}
	
	
	private void updateLabels() {
		// Must run after the page change, since it reads the tag of the view now showing. The text
		// before the first "x" becomes the caption and the next piece becomes the legend.
		String tag = (String)flipper.getCurrentView().getTag();
		String[] temp = tag.split("x");
		
		pageText.setText(temp[0]);
		legendText.setText(temp[1]);
	}
	
	public void backHome(View v) {
		GraphActivity.this.setResult(123);
		GraphActivity.this.finish();
	}
	
	public void next(View v) {
		flipper.setInAnimation(flipInLeft);
		flipper.setOutAnimation(flipOutRight);
		// Next is only visible on the first of the two pages, so moving forward lands on the
		// second, where only previous makes sense.
		flipper.showNext();

		updateLabels();
		
		nextButton.setVisibility(ImageView.INVISIBLE);
		previousButton.setVisibility(ImageView.VISIBLE);
	}
	
	public void previous(View v) {
		flipper.setInAnimation(flipInRight);
		flipper.setOutAnimation(flipOutLeft);
		flipper.showPrevious();
		
		updateLabels();
		
		nextButton.setVisibility(ImageView.VISIBLE);
		previousButton.setVisibility(ImageView.INVISIBLE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graph);
		
	    DisplayMetrics metrics = getResources().getDisplayMetrics();
	    
	    /*
	     * Obtain width of the screen in pixels:
	     */
	    float screenInPixels_width = metrics.widthPixels;
	    Log.e("XXXX", "Scree width " + screenInPixels_width);
	    
	    fontSize = GameResources.scaleForWidth(screenInPixels_width);
	    
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		flipInLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flipper_in_left_anim);															
		flipInRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flipper_in_right_anim);
		flipOutRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flipper_out_right_anim);
		flipOutLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.flipper_out_left_anim);

		pageText = (TextView) findViewById(R.id.graph_page);
		legendText = (TextView) findViewById(R.id.graph_legend);

		nextButton = (ImageView) findViewById(R.id.next);
		previousButton = (ImageView) findViewById(R.id.previous);
		// The flipper starts on the first page, so there is nothing to go back to yet.
		previousButton.setVisibility(ImageView.INVISIBLE);
		
		String barValues = getIntent().getStringExtra("bar");
		String subject = getIntent().getStringExtra("subject");
		Log.e("XXXX", subject);
		
		ArrayList<String> chapterArray = GameResources.dataHandler.getChapters(subject);
		String[] chapterNames = new String[chapterArray.size()];
		// Keeps each chapter name in data-handler order; the scores in the "bar" extra must follow
		// that same order.
		for (int i = 0; i < chapterNames.length; i++) {
			String temp = chapterArray.get(i);
			String[] t = temp.split(separator);
			chapterNames[i] = t[0];
		}
		
		double[] dayRecords = new double[chapterNames.length];
		
		// Field 0 is skipped and chapter i reads field i + 1, so three chapters need for example
		// "3x50.4x-1x75.6". Math.round keeps -1 as -1, so the no-score marker survives rounding.
		String[] values = barValues.split("x");
		for (int i = 0; i < dayRecords.length; i++) {
			dayRecords[i] = Math.round(Float.parseFloat(values[i + 1]));
			Log.e("XXXX", String.valueOf(dayRecords[i]));
		}
		
		View barChart = createBarChart(dayRecords, chapterNames);
		// Caption and legend are joined with "x" so that updateLabels can split them apart again.
		barChart.setTag("Graph 1 of 2" + "x" + getResources().getString(R.string.bar_string));
		flipper.addView(barChart);
		
		String records = getIntent().getStringExtra("line");
		values = records.split("x");

		// The first field says how many scores follow; "3x10x20x30" gives an array of three.
		double[] lastTenRecords = new double[Integer.parseInt(values[0])];
		for (int i = 0; i < lastTenRecords.length; i++) {
			// "3x10x20x30" becomes {30, 20, 10}, so the first listed score is drawn rightmost.
			lastTenRecords[lastTenRecords.length - 1 - i] = Float.parseFloat(values[i + 1]);		// Fill array in reverse order
		}

		View lineChart = createLineChart(lastTenRecords);
		lineChart.setTag("Graph 2 of 2" + "x" + getResources().getString(R.string.line_string));
		flipper.addView(lineChart);
	}

}
