/*
 * Runs a leaderboard round trip. doInBackground reads the player name from default shared
 * preferences, uploads the new score when it beats the old one, and fetches four top-scorer lists,
 * one per game type 0 to 3. onPostExecute then runs on the UI thread: it copies those lists into
 * arrays, wraps each in an adapter and shows them in a dialog whose button cycles through the game
 * types. The list fields carry the fetched data from the background step to the UI step.
 */
package si.obdezo.quiz;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import si.obdezo.R;
import si.obdezo.quiz.logic.GameUtils;
import si.obdezo.ui.ItemAdapterTopPlayers;

public class AsyncCloudService extends AsyncTask<Integer, Void, String> {
	/**
	 * Stays empty if the fetch throws before reassigning it, which makes onPostExecute show the
	 * connection toast instead of the dialog.
	 */
	List<String> top_players = new ArrayList<String>();
	List<String> top_players2 = new ArrayList<String>();
	List<String> top_players3 = new ArrayList<String>();
	List<String> top_players4 = new ArrayList<String>();

	Dialog d = null;
	Context context;
	private int topScore;
	int pertcentage;
	private int topScoreOld;
	
    public AsyncCloudService() {

    }

    /**
     * percentage is uploaded with the score, while topScoreOld only decides whether an upload
     * happens.
     */
    public AsyncCloudService(Context context, int topScore, int percentage, int topScoreOld) {
    	this.context = context;
    	this.topScore = topScore;
    	this.pertcentage = percentage;
    	this.topScoreOld = topScoreOld;
    }

    @Override
    protected void onPostExecute(String result) {
    	// Only the first list decides between the toast and the dialog; the other three are shown
    	// even when empty.
    	if(top_players == null || top_players.isEmpty()){
    		Toast.makeText(context, "Cannot connect to service!", Toast.LENGTH_SHORT).show();
    		
    	}else{
		  try{			 
		    	String[] list = new String[top_players.size()];
		    	toStringTopPlayers(list, top_players);
		    	
		    	String[] list2 = new String[top_players2.size()];  
		    	toStringTopPlayers(list2, top_players2);
		    	
		    	String[] list3 = new String[top_players3.size()];   
		    	toStringTopPlayers(list3, top_players3);
		    	
		    	String[] list4 = new String[top_players4.size()];   
		    	toStringTopPlayers(list4, top_players4);

		    	d = new Dialog(context);	
		    	// The title counts the first list only, so 10 entries give "TOP 10 players"
		    	// whatever list the button switches to later.
		    	d.setTitle("TOP "+top_players.size()+" players");
		    	d.requestWindowFeature(Window.FEATURE_LEFT_ICON);	    
				
				// result is the username returned by doInBackground, handed to every adapter; it
				// is null when no name is stored.
				ItemAdapterTopPlayers listAdapter = new ItemAdapterTopPlayers(context, list, result);
				ItemAdapterTopPlayers listAdapter2 = new ItemAdapterTopPlayers(context, list2, result);
				ItemAdapterTopPlayers listAdapter3 = new ItemAdapterTopPlayers(context, list3, result);
				ItemAdapterTopPlayers listAdapter4 = new ItemAdapterTopPlayers(context, list4, result);
								
				LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final View v2 = vi.inflate(R.layout.top_players, null);
				final ListView lv = (ListView) v2.findViewById(R.id.lv_top_players_list);
				lv.setAdapter(listAdapter);
	
				final CharSequence[] items = {" All in one "," Players&Teams "," History&Legends "," Award Winners "};
				
				// Each click cycles to the next game type and shows its list
				Button btnGameType = (Button) v2.findViewById(R.id.btn_top_players);
				btnGameType.setOnClickListener(new OnClickListener() {					
					@Override
					public void onClick(View v) {
						// clicker belongs to this task, so each new dialog starts at game type 0,
						// the listAdapter it opens on.
						clicker++;
						// From 3 the increment gives 4, which exceeds clickerMax, so it wraps to 0
						// and "All in one" shows again.
						if (clicker > clickerMax){
							clicker =0;
						}
						TextView tv = (TextView) v2.findViewById(R.id.txtMain);
						tv.setText("Game Type:"+ String.valueOf(items[clicker]));
						
						// Values 0 to 2 pick the first three adapters; every other value falls
						// through to listAdapter4.
						if(clicker == 0) lv.setAdapter(listAdapter);
						else 
							if (clicker == 1) lv.setAdapter(listAdapter2);
						else 
							if (clicker == 2) lv.setAdapter(listAdapter3);
						else 
							lv.setAdapter(listAdapter4);	
					}
				});
	
				d.setContentView(v2);
				d.getWindow().setLayout(LayoutParams.WRAP_CONTENT,	LayoutParams.WRAP_CONTENT);
				
				d.show();
				// The icon feature was requested before setContentView, as the window requires,
				// and the drawable is applied only after show.
				d.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.main_icon);

		  }catch (Exception e){
			  // A failure while building the dialog is only logged, and the clickable view below
			  // is still re-enabled.
			  Log.e("Error dialog",e.getMessage()); 
		  }
	    	
			if(clicable !=null){
				clicable.setEnabled(true);
				clicable.setTextColor( context.getResources().getColor( R.color.sysWhite ) );
			}
    	}
    }

	/**
	 * Copies in iteration order; callers size the array to the list, so index never runs past its
	 * end.
	 */
	private void toStringTopPlayers(String[] list, List<String> top_players) {
		int index = 0;
		for (String string : top_players) {    				
    		list[index++] =  string  ;
		}
	}   
    
    @Override
    protected void onCancelled() {
    	super.onCancelled();
    }
    
    @Override
    protected void onProgressUpdate(Void... values) {
    }

	@Override
	protected String doInBackground(Integer... progress) {
		String username = "";
		try{
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()); 
			username = sharedPref.getString("PLAYER_NAME", null);
			
			// Example: with old 40 and new 55 the score is uploaded, with new 40 it is not; the
			// fetches below run either way.
			if (username !=null && topScore != 0 && topScoreOld < topScore){
				GameUtils.insertTopScore(username.trim(), topScore, pertcentage, 0);
			}   	
			top_players = GameUtils.getAllTopScorers(false,0);
			top_players2 = GameUtils.getAllTopScorers(false,1);
			top_players3 = GameUtils.getAllTopScorers(false,2);
			top_players4 = GameUtils.getAllTopScorers(false,3);

		}catch(Exception e){
			Log.e("Error cloud upload",e.getMessage());
		}
		// Returned even after an exception, so onPostExecute receives whatever name was read,
		// possibly null.
		return username;
	}
		
	int clicker = 0;
	/**
	 * Shared by every instance and equal to the last index of items.
	 */
	static int clickerMax = 3;
	
	public void setClicable(TextView clickable){
		this.clicable = clickable;
	}
	
	private  TextView clicable = null;

}
