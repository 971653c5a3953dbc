/*
 * Preference row that shows the ad layout and, when tapped, opens Settings.recommendedAdUrl with a
 * view intent; that link is loaded from string resources by Settings.
 */
package co.talrolor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisanex.hai.illusion.R;

public class Ad extends Preference implements Preference.OnPreferenceClickListener{

	public Ad(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPreferenceClickListener(this);
	}
	  @Override
      protected View onCreateView(ViewGroup parent) {
          LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          return li.inflate(R.layout.ad, null);
      }
	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Any failure, such as no installed app able to open the link, is caught and ignored.
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(Settings.recommendedAdUrl));
			getContext().startActivity(intent);
		} catch (Exception e) {
		}
		// Returning true marks the click as handled, so it does not go on to
		// Settings.onPreferenceTreeClick.
		return true;
	}
}
