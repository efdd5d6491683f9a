package si.obdezo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import si.obdezo.R;
import si.obdezo.entity.Challenge;

/**
 * Renders challenge rows, with text from values and the medal state from the Challenge list. Both
 * are indexed by the same position, so they must have equal length and order.
 */
public class ItemAdapter extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private List<Challenge> list;

	public ItemAdapter(Context context,List<Challenge> list, String[] values) {
		super(context, R.layout.mylist, values);
		this.context = context;
		this.values = values;
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is never reused.
		View rowView = inflater.inflate(R.layout.mylist, parent, false);
		TextView textView = (TextView) rowView.findViewById(R.id.tvChallenge);
		ImageView imageView = (ImageView) rowView
				.findViewById(R.id.imgListitem);
		textView.setText(values[position]);
		// show the medal only for completed challenges
		if (list.get(position).isDone()) {
			// change image
			imageView.setImageResource(R.drawable.medal2);
		} else {
			// change image
			imageView.setImageResource(R.drawable.medal2);
			// INVISIBLE keeps the image's space, so rows with and without a medal keep the same
			// layout.
			imageView.setVisibility(View.INVISIBLE);
		}
		return rowView;
	}
	
	
}
