/*
 * Shows leaderboard rows in two columns and highlights the current player's row in yellow.
 */
package si.obdezo.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import si.obdezo.R;

public class ItemAdapterTopPlayers extends ArrayAdapter<String> {
	private final Context context;
	private final String[] values;
	private String username;

	public ItemAdapterTopPlayers(Context context, String[] values,
			String username) {
		super(context, R.layout.mylist_topplayers, values);
		this.context = context;
		this.values = values;
		this.username = username;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.mylist_topplayers, parent,
				false);
		// Each value must contain the "%#%" marker; otherwise the array has one element and index
		// 1 is out of range. The limit of 2 keeps any later markers in the right column.
		String[] devided = values[position].split("%#%", 2);
		TextView textView = (TextView) rowView.findViewById(R.id.tv_player);
		textView.setText(devided[0]);

		TextView textView2 = (TextView) rowView.findViewById(R.id.tv_player2);
		textView2.setText(devided[1]);

		// Substring match on the rank-and-name column. Any row whose left part contains username
		// is coloured, and a null username colours nothing.
		if (devided[0] != null && username != null && devided[0].contains(username)) {
			textView2.setTextColor(Color.YELLOW);
			textView.setTextColor(Color.YELLOW);
		}
		return rowView;
	}
}
