/*
 * Runs a draft cheat sheet on one screen. Player records from string-array resources are held in
 * parallel arrays, where one index names one player, and a ListView shows rows built from those
 * arrays. Each view (full ranking, position, name, status or nominee) clears LISTSRC and refills
 * it with a header string, heading strings and row records from getLineDisplay, then calls
 * notifyDataSetChanged; PlayerAdapter decodes each row with ParseByLabel to draw it. Taps, menus
 * and dialogs change status, rankings or auction prices in the arrays, then patch or rebuild
 * LISTSRC. onPause saves everything to default SharedPreferences, and onResume reads it back
 * before either the league-setup dialogs or StartupList, which scales prices, sorts the arrays and
 * shows the full list.
 */
package com.seldalio.ff2010paid;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * All state lives in fields shared by the handlers and dialog listeners. Draft status codes used
 * throughout: 1 is the user's own player (shown as Mine), 2 is available (no label), 3 is taken by
 * another team (shown as drafted) and 4 is queued as a favorite (star icon). Codes 1 and 3 count
 * as drafted and 2 and 4 as undrafted in every count, filter and pick in this class.
 */
public class nextgenfantasyff2010paid extends Activity {
    
    ListView mylistview;
    /**
     * Backing list of the ListView. Once filled, entry 0 is always the header text from
     * getFirstLine; the other entries are heading strings with no [ or row records made by
     * getLineDisplay. PlayerAdapter is given this same list object, so views refill it in place
     * with clear and add rather than assigning a new list.
     */
    private ArrayList LISTSRC;
    /**
     * One labeled record per player, read field by field with ParseByLabel using labels such as
     * First, Last, Position, Team, Bye and Auction. Entry 0 is not a player; every loop over
     * players starts at 1.
     */
    private String[] PLAYERS;
    /**
     * Base suggested value per player as text, cut from each record's Auction field. StartupList
     * scales it into AUCTIONPROJ for the league, and ResetDraft writes a base value back into it
     * from AUCTIONPROJ.
     */
    private String[] AUCTIONPROJs;
    /**
     * Labeled stat records for the previous season (STATPREV) and the projection (STATPROJ), read
     * by stats_CompleteView with labels chosen per position and shown in the two value rows of a
     * player's stat bar.
     */
    private String[] STATPREV;
    private String[] STATPROJ;
    /**
     * Status code per player, as listed on the class. Created in onResume, so it is null until the
     * first resume; onCreate does not touch it.
     */
    private Integer[] DRAFTSTATUS;
    /**
     * Suggested auction price per player in whole dollars after league scaling. A value of 0 means
     * not yet derived, which is how StartupList knows to compute it from AUCTIONPROJs.
     */
    private Integer[] AUCTIONPROJ;
    /**
     * Price actually paid, set when a real or mock auction result is recorded; 0 for players not
     * sold.
     */
    private Integer[] AUCTIONACT;
    /**
     * Ranking value per player. When the values are the numbers 1..n, sorting puts value i at
     * index i, and ForceAuctionProjSort sets PRIORITY[i] = i directly. Row records store this
     * value as their Priority field and handlers read it back as an array index, which lines up
     * only while PRIORITY[i] equals i.
     */
    private Integer[] PRIORITY;
    ArrayAdapter<String> mylistadapter;
    /**
     * Player array length, cached by onOptionsItemSelected and both sorts; it bounds the sort
     * loops.
     */
    Integer rcount;
    boolean brandnew = false;
    boolean AbortRankChange = false;
    String CurMsg = "awaiting_initizalization";
    String CurAuctionMsg = "awaiting_initizalization";
    /**
     * Set to this activity in onCreate and used for getPackageName when resources are looked up by
     * name inside the adapter.
     */
    nextgenfantasyff2010paid ui_pointer;
    /**
     * Name of the order the arrays are in. Every assignment in this class stores PRIORITY, so
     * EnsurePrioritySort(false) leaves the arrays as they are and only a forced call sorts; this
     * is what keeps the price order made by ForceAuctionProjSort when views are rebuilt.
     */
    String sortsequence = "PRIORITY";
    /**
     * 4 hides the stat bar under each player row and 1 shows it. The menu toggles between the two
     * values, PlayerAdapter sets row height from it and stats_CompleteView shows the bar for any
     * value other than 4.
     */
    Integer showstats = 4;
    /**
     * League settings: team count, roster size per team, auction mode and budget per team. They
     * are asked in the setup dialogs, saved in onPause and read in onResume; 0 means not yet
     * answered, which makes each dialog offer its own default.
     */
    Integer NumberOfTeams = 0;
    Integer NumberOfPlayers = 0;
    boolean AuctionMode = false;
    Integer TeamBudget = 0;
    Integer AuctionProjPoolBasis = 2000;
    /**
     * Array index of the player on the block in auction mode, 0 when there is none. Index 0 is
     * never a player, so 0 works as the empty marker. While set, views put this player in row 1,
     * and most taps and long-presses are refused except on row 1.
     */
    Integer ActiveNomineePriority = 0;
    Integer AbsPos; //absolute position in array
    Integer SubPos; //subpriority (if in top 300)
    /**
     * Header totals rebuilt from scratch by RefreshAuctionStats and printed by getFirstLine. My
     * fields count and sum players with status 1; Avg fields sum players with status 3 and are
     * then divided by NumberOfTeams and rounded.
     */
    Integer AuctionStat_MyBudget_Used = 0;
    Integer AuctionStat_MyRoster_Filled = 0;
    Integer AuctionStat_AvgBudget_Used = 0;
    Integer AuctionStat_AvgRoster_Filled = 0;
    Integer AuctionStat_MyQB = 0;
    Integer AuctionStat_MyRB = 0;
    Integer AuctionStat_MyWR = 0;
    Integer AuctionStat_MyTE = 0;
    Integer AuctionStat_MyK = 0;
    Integer AuctionStat_MyDST = 0;
    Integer AuctionStat_AvgQB = 0;
    Integer AuctionStat_AvgRB = 0;
    Integer AuctionStat_AvgWR = 0;
    Integer AuctionStat_AvgTE = 0;
    Integer AuctionStat_AvgK = 0;
    Integer AuctionStat_AvgDST = 0;
    /**
     * Suggested and paid totals over every drafted player (statuses 1 and 3); their ratio is the
     * spending trend in the header.
     */
    Integer AuctionStat_SuggestTotal = 0;
    Integer AuctionStat_ActualTotal = 0;
    /**
     * Array index of the player waiting to be moved by a re-rank, 0 when none. While set, a short
     * tap on a row finishes the move instead of cycling status, and choosing Change Ranking again
     * cancels it.
     */
    Integer RerankPlayer = 0;
    /**
     * Player whose suggested price is being edited. It sits in a field because the dialog's OK
     * listener runs after ChangeAuctionProj has returned.
     */
    Integer RerankAuctionPlayer = 0;
    /**
     * Standing bid of the running mock auction, shared between AskMockAuction and ConsiderMockBid
     * across dialog rounds; 0 from Exit Bidding means the user gave up.
     */
    Integer CurBid = 0;
    /**
     * Hidden limit at which the simulated rival stops bidding, drawn once per mock auction by
     * GetMaxMockBid.
     */
    Integer MaxBid = 0;
    /**
     * Array index of the player in the mock auction; RecordMockAuctionResult resets it to 0.
     */
    Integer MockAuctionPlayer = 0;
    private String[] FIRST_NAME;
    private String[] LAST_NAME;
    private String[] TEAM;
    private String[] POSITION;
    String maintext;
    String primary_position;
    boolean InNomineeView = false;
    /**
     * Remembered counts for the random-picks dialog. MockCountOne holds the first count doubled
     * and MockCountTwo the second; once both are set, WhichMockCount alternates which one is
     * offered as the default.
     */
    int MockCountOne = 0;
    int MockCountTwo = 0;
    int WhichMockCount = 0;
    /**
     * Handles into the stat bar of the row being drawn. stats_SetHandles repoints all of them on
     * each call, so they refer only to the row currently inside stats_CompleteView.
     */
    TextView tv_headerbar_stat1_label;
    TextView tv_headerbar_stat1_val1;
    TextView tv_headerbar_stat2_label;
    TextView tv_headerbar_stat2_val1;
    TextView tv_headerbar_stat3_label;
    TextView tv_headerbar_stat3_val1;
    TextView tv_headerbar_stat4_label;
    TextView tv_headerbar_stat4_val1;
    TextView tv_headerbar_stat5_label;
    TextView tv_headerbar_stat5_val1;
    TextView tv_headerbar_stat6_label;
    TextView tv_headerbar_stat6_val1;
    TextView tv_headerbar_stat7_label;
    TextView tv_headerbar_stat7_val1;
    TextView tv_headerbar_stat1_val2;
    TextView tv_headerbar_stat2_val2;
    TextView tv_headerbar_stat3_val2;
    TextView tv_headerbar_stat4_val2;
    TextView tv_headerbar_stat5_val2;
    TextView tv_headerbar_stat6_val2;
    TextView tv_headerbar_stat7_val2;
    TextView tv_headerbar_statrow1_label;
    TextView tv_headerbar_statrow2_label;
    RelativeLayout statbar;
    Integer tempPlayerPosition;
    /**
     * When false, ranking and position views leave out players with status 1 or 3 and number the
     * rest 1, 2, 3 in the Rank column instead of showing the overall priority alone.
     */
    private boolean ShowDrafted = true;

    /**
     * Loads the resource arrays and wires up the list, its adapter and short-tap handling. The
     * status, price and priority arrays are created in onResume, not here, so the list stays empty
     * until StartupList fills it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ui_pointer = this;
        
        setContentView(R.layout.main);
        
        //get list of player data
        PLAYERS = getResources().getStringArray(R.array.PLAYER_DATA);
        STATPREV = getResources().getStringArray(R.array.STAT_PREV);
        STATPROJ = getResources().getStringArray(R.array.STAT_PROJ);
        
        // A second load of the player records, after which each player entry is cut down to its
        // Auction field; entry 0 keeps the raw resource text and is never read as a value.
        AUCTIONPROJs = getResources().getStringArray(R.array.PLAYER_DATA);
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
        	AUCTIONPROJs[i] = ParseByLabel(PLAYERS[i],"Auction");
        }
        
        //initialize list view
        LISTSRC = new ArrayList();
        
        // LISTSRC is created just above because PlayerAdapter hands that list to ArrayAdapter in
        // its constructor; the adapter then reads rows straight from it.
        mylistadapter = new PlayerAdapter();
        mylistview = (ListView)findViewById(R.id.listview);
        mylistview.setAdapter(mylistadapter);
        mylistview.setTextFilterEnabled(false);
        // With both the divider and its height removed, rows sit flush, and each row's own
        // background separates them.
        mylistview.setDivider(null);
        mylistview.setDividerHeight(0);
        
        //context menu
        this.registerForContextMenu(mylistview);
        
        //player clicking
        mylistview.setOnItemClickListener(
             new AdapterView.OnItemClickListener() {
                  // A short tap either completes a pending re-rank or cycles the tapped player's
                  // status. Row 0 is the header and is ignored, and while a nominee is on the
                  // block a tap only shows a hint, which also keeps taps off the heading rows of
                  // the nominee view.
                  public void onItemClick(AdapterView<?> parent, View v, int position, long id){
                	  mylistview.clearTextFilter();
                  	  if (position != 0) {
                  		  if (ActiveNomineePriority != 0) {
                  			  Toast.makeText(getApplicationContext(), "Long-press nominated player to complete auction or undo nomination.", Toast.LENGTH_LONG).show();
                   		  } else {
                  		  // The row's Priority field, used as the player's array index.
                  		  Integer Itm = Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Priority"));
                  		  if (RerankPlayer != 0) {
                  			// Rows carry Sub 0 only in the unnumbered full ranking and on the
                  			// nominee row, so a target must be picked in that view, where row
                  			// number and array index agree.
                  			if ((Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Sub")) > 0) | (sortsequence.compareTo("PRIORITY") != 0)) {
                  				Toast.makeText(getApplicationContext(), "You must remain in Top 300 view to complete a re-rank (Or re-click Change Ranking to cancel).", Toast.LENGTH_LONG).show();
                  			} else {
                  				ExecuteRerank(position);
                  			}
                  		  } else {
                  		  // Status cycle: 2 available, 3 taken, 1 mine, 4 queued, back to 2. A
                  		  // player at 2 becomes 3 on the first tap, 1 on the second, 4 on the
                  		  // third and 2 on the fourth.
                  		  switch (DRAFTSTATUS[Itm]) {
	                  		case 1:
	                  			DRAFTSTATUS[Itm] = 4;
	                  			break;
	                  		case 2:
	                  			DRAFTSTATUS[Itm] = 3;
	                  			break;
	                  		case 3:
	                  			DRAFTSTATUS[Itm] = 1;
	                  			break;
	                  		case 4:
	                  			DRAFTSTATUS[Itm] = 2;
	                  			break;
                  		  }
	        			
                  		  // Only the tapped row is rebuilt. A numbered row sits at list index Sub
                  		  // because the header holds index 0, while an unnumbered row's list index
                  		  // equals its array index, so each branch writes back to the row that was
                  		  // tapped and keeps its Rank text.
                  		  if (Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Sub")) > 0) {
                  			  LISTSRC.set(Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Sub")), getLineDisplay(Itm, Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Sub")),true));
                  		  } else {
                  			  LISTSRC.set(Itm, getLineDisplay(Itm,0,true));
                  		  }
	        		  
                  		  mylistadapter.notifyDataSetChanged();
                  		  // Statuses 1 and 3 feed the auction totals, so the header is recomputed
                  		  // after every change in auction mode.
                  		  if (AuctionMode) {
                  			  RefreshAuctionStats();
                  		  }
                  	  }
                     }
               }
             }
          }
        );
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	// Builds the options menu from main_menu; its item ids are handled in
    	// onOptionsItemSelected.
    	MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main_menu, menu);
	    return true;
	}
    
    /* Handles item selections */
    public boolean onOptionsItemSelected(MenuItem item) {
    	
	    // Dispatches each options-menu item. Every handled item ends with return true, and unknown
	    // ids go to the superclass.
	    rcount = PLAYERS.length;
	    
	    
	    switch (item.getItemId()) {
	    case R.id.menu_sort_by_priority:
	        ShowFullList(false);
	        Toast.makeText(getApplicationContext(), "Changed to Top 300", Toast.LENGTH_SHORT).show();
	    	break;
	    //separate data into views
	    case R.id.menu_filter_qb:
	    	// Filtered views number rows in array order, so priority order is ensured before each
	    	// filter.
	    	EnsurePrioritySort(false);
	    	FilterListByPosition("QB");
	    	break;
	    case R.id.menu_filter_rb:
	    	EnsurePrioritySort(false);
	    	FilterListByPosition("RB");
	    	break;
	    case R.id.menu_filter_wr:
	    	EnsurePrioritySort(false);
	    	FilterListByPosition("WR");
	    	break;
	    case R.id.menu_filter_te:
	    	EnsurePrioritySort(false);
	    	FilterListByPosition("TE");
	    	break;
	    case R.id.menu_filter_k:
	    	EnsurePrioritySort(false);
	    	FilterListByPosition("K");
	    	break;
	    case R.id.menu_filter_dst:
	    	EnsurePrioritySort(false);
	    	// Defense records use the Position value D, which also becomes the lowercase suffix of
	    	// the resource names looked up for that position.
	    	FilterListByPosition("D");
	    	break;
	    case R.id.menu_myteam:
	    	EnsurePrioritySort(false);
	    	// Status 1 lists the user's own players; the next item lists status 4, the queue.
	    	FilterListByStatus(1);
	    	break;
	    case R.id.menu_myqueue:
	    	EnsurePrioritySort(false);
	    	FilterListByStatus(4);
	    	break;
	    case R.id.search_name:
	    	//dialog box to ask for search text
	    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

	    	alert.setTitle("Search by Name");
	    	alert.setMessage("Enter part or all of a player's name and click OK.");

	    	// Set an EditText view to get user input 
	    	final EditText input = new EditText(this);
	    	alert.setView(input);

	    	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int whichButton) {
	    	  // The text is trimmed before matching; an empty string matches every player, because
	    	  // indexOf of an empty string returns 0.
	    	  String value = input.getText().toString().trim();

	    	  FilterListByName(value);
	    	  }
	    	});

	    	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	    	  public void onClick(DialogInterface dialog, int whichButton) {
	    	    // Canceled.
	    	  }
	    	});

	    	alert.show();
	        break;
	    case R.id.menu_mock_picks:
	    	// In auction mode this item nominates one random undrafted player instead of marking
	    	// picks; the user then long-presses row 1 to run or record the auction.
	    	if (AuctionMode) {
	    		
	    		if (ActiveNomineePriority != 0) { 
	    			Toast.makeText(getApplicationContext(), "Can't choose a nominee with a player currently ON THE BLOCK.  Un-nominate or complete auction for him first.", Toast.LENGTH_LONG).show();
	    		} else {
	    		
	    			Integer NumDrafted = 0;
	    			Integer PicksDeep = 0;
	    			Integer UndraftedCount = 0;
	    			
	    			//get number drafted
	    			for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
	    				// Statuses 1 and 3 count as drafted; the count sets how deep into the
	    				// undrafted players the random pick may reach.
	    				if (DRAFTSTATUS[i] == 1 | DRAFTSTATUS[i] == 3 ) {
	    					NumDrafted = NumDrafted + 1;
	    				}
	    			}
	    		
	    			PicksDeep = getMockPick(NumDrafted);
	    		
	    			// Walks undrafted players in array order and nominates the PicksDeep-th one.
	    			// If fewer undrafted players remain than PicksDeep, nobody is nominated and no
	    			// message appears.
	    			for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
	    				if (DRAFTSTATUS[i] == 2 | DRAFTSTATUS[i] == 4) {
	    					UndraftedCount = UndraftedCount + 1;
	    					if (PicksDeep == UndraftedCount) {
	    						ActiveNomineePriority = i;
	    						// The nominee view is built at once, with the chosen player in row
	    						// 1 where the long-press handlers look for him.
	    						FilterListForNominee();
	    						Toast.makeText(getApplicationContext(), ParseByLabel(PLAYERS[i],"First") + " " + ParseByLabel(PLAYERS[i],"Last") + " was nominated.  Long-press to run mock auction when ready.", Toast.LENGTH_LONG).show();
	    						break;
	    					}
	    				}
	    			}
	    		}
	    	} else {
	        	AlertDialog.Builder alert2 = new AlertDialog.Builder(this);

		    	alert2.setTitle("Random Mock Picks");
		    	alert2.setMessage("Enter the number of consecutive picks to make and click OK.");

		    	// Set an EditText view to get user input 
		    	final EditText input2 = new EditText(this);
		    	alert2.setView(input2);
		    	
		    	//set default value to last inputted
		        if (MockCountOne == 0) {
		        	input2.setText("1");
		        } else if (MockCountTwo == 0) {
		        	input2.setText(String.valueOf(MockCountOne / 2));
		        	WhichMockCount = 1;
		        } else {
		        	if (WhichMockCount == 1) {
		        		input2.setText(String.valueOf(MockCountOne / 2));
		        		WhichMockCount = 2;
		        	} else {
		        		input2.setText(String.valueOf(MockCountTwo));
		        		WhichMockCount = 1;
		        	}
		        }
		        input2.setInputType(InputType.TYPE_CLASS_NUMBER);
		        // Selecting the whole default lets a typed number replace it in one go.
		        input2.setSelection(0, input2.getText().toString().length());

		        alert2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int whichButton) {
		          String value2 = input2.getText().toString().trim();
		          // An empty field makes no picks.
		          if (value2.equals("")) { return; }

		          //change last menu item values
		          if (MockCountOne == 0) {
		        	  // Stored doubled so the later dialogs' "/ 2" restores the entered value.
		        	  // MockCountOne == 0 is the sign that no count has been entered yet.
		        	  MockCountOne = Integer.parseInt(value2) * 2;
		          } else if (MockCountTwo == 0) {
		        	  MockCountTwo = Integer.parseInt(value2);
		          }
		          
		          // MakeMockPicks counts undrafted players in array order, so priority order is
		          // ensured first.
		          EnsurePrioritySort(false);
		          MakeMockPicks(Integer.parseInt(value2));
		          }
		        });

		        alert2.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		          public void onClick(DialogInterface dialog, int whichButton) {
		            // Canceled.
		          }
		        });

		        alert2.show();
	    	}
	        break;
	    case R.id.menu_show_Stats:
	    	// Toggles between 1 (shown) and 4 (hidden); notifyDataSetChanged below makes
	    	// PlayerAdapter redraw each row with the new height and stat bar.
	    	if (showstats == 1) {
	    		showstats = 4;
	    	} else {
	    		showstats = 1;
	    	}
	    	
	    	mylistadapter.notifyDataSetChanged();
	        break;
	         
	    case R.id.menu_toggle_show_drafted:
	    	// Flipping ShowDrafted always returns to the full ranking, which drops or restores
	    	// drafted players and renumbers the rows.
	    	if (ShowDrafted) {
	    		ShowDrafted = false;
	    		ShowFullList(false);
	    		Toast.makeText(getApplicationContext(), "Top 300 without drafted players", Toast.LENGTH_LONG).show();
	    	} else {
	    		ShowDrafted = true;
	    		ShowFullList(false);
	    		Toast.makeText(getApplicationContext(), "Top 300 with drafted players", Toast.LENGTH_LONG).show();
	    	}
	    	mylistadapter.notifyDataSetChanged();
	         break;
	    case R.id.menu_reset_draft:
	      
	    	ResetDraft();
	    	
	    	break;
	    case R.id.menu_reset_rankings:
	      
	    	ResetRankings();
	    	
	    	break;
	    case R.id.menu_help:
	    	AlertDialog.Builder alert_help = new AlertDialog.Builder(this);

	    	alert_help.setTitle("Fantasy Football Cheat Sheet Help");
	    	
	    	String StandardMode = "Clicking a player cycles thru status values of Available, GONE, MINE, QUEUE.  Click Menu > My Team to view only players with MINE.  Click Menu > My Queue to see the players you've placed in QUEUE (favorites).  Click Menu (More) > Show/Hide Drafted to toggle whether drafted players are shown (will default to full list when clicked).  Click Menu (More) > Show/Hide Stats to toggle whether stats are shown (will default to full list when clicked).\n\nUse Menu > Position Lists to view individual lists by position (QB, RB, WR, TE, K, D/ST).  Use Menu > Name Search to find a player.  Use Menu (More) > Random Mock Picks to have the app pick any number of players so you can run a mock draft.  Tell the app to make a number of picks leading up to your turn.  Then make your own pick manually, then make random picks until your next turn, etc.\n\nTo change the default rankings, long-press any player and select Change Ranking.  You will then need to short-click the player you want to insert him above.  These can be reset to default using Menu (more) > Reset Rankings.\n\nDraft status will automatically save when app is closed.  To reset the draft (or switch to auction) use Menu (More) > Reset Draft.  NOTE: If you upgrade to a new app version, saved data will be maintained.\n\n*Note: Bye week shown in parentheses next to NFL team.";
	    	
	    	String AuctionMode1 = "You can move freely around the cheat sheet marking players GONE or MINE much like regular draft mode, plus you can record final auction prices.  Or you can be more deliberate and place each player in Nomination View to help keep track of who's on the block while you navigate around and decide if you'll bid.  If in Nomination view, you MUST either resolve that player's auction or un-nominate him before you can perform other actions.\n\nAuction Mode uses the long-press action to function (long-press means to press and hold a player row for a couple seconds)  Long-press menu options:\n\n* Nominate / Un-Nominate: If no player is currently nominated for auction, you can long-press any player and choose this to put them ON THE BLOCK.  This will place the player at the top of the list and open a special view showing you your players at that position, the next 10 at that position, and the full top 300.  You can still use the menu to browse to other views while in nomination mode (though the only way back to Nomination View is to Un-nominate and then Nominate again).  If you choose this on the current nominee, they will be un-nominated.\n\n*Record Auction Result: Use this either in nomination mode on the nominee, or on any player outside of nomination mode.  You'll be asked how much the final bid was and whether you bought him or someone else.\n\n* Run Mock Auction: Use this to run a full mock auction, any time.  Whoever you select this item for will be bid on, and you'll be given the chance to get in on the bidding until you give up or win.  To have the app nominate a player randomly, use Menu (More) > Random Picks / Nomination.  With this you can simulate auctions with other owners making nominations, and when it's your turn to nominate, you can choose the player yourself to run a mock auction on.\n\n*Cancel: This will just cancel out of the long-press menu.";
	    	
	    	String Auction2 = "Auction stats are maintained in real time at the top, showing your budget used & remaining, and the max you may bid on any one player (useful toward the end).  You also see how many players drafted at each position and in total.  Both dollars and players are also reflected as averages of all other teams so you get a sense of how you stack up.  Finally you can see the trend in terms of whether owners are over-spending or under-spending so far.  Since there is a finite amount of money to be spent, this will be a good guide for you to decide whether bid more or less aggressively.\n\nTo change the suggested auction amount (thus ranking), long-press any player and select Change Ranking / Auction $.  You will then be asked for the new suggested auction amount, and the list will be re-sorted.  These can be reset to default values using Menu (more) > Reset Rankings.  NOTE: If you upgrade to a new version with updated rankings, customizations will be maintained, but you'd need to Reset Rankings to use the rankings update.\n\nAuction status will automatically save when app is closed.  To reset the draft (or switch out of auction mode) use Menu (More) > Reset Draft.  NOTE: If you upgrade to a new app version, saved data will be maintained.";
	    	
	    	// Auction mode shows both auction texts; the standard text is used otherwise.
	    	if (AuctionMode) {
	    		alert_help.setMessage("Auction Mode:\n" + AuctionMode1 + "\n\n" + Auction2 + "\n\n" + "<<Click here to hide help>>\n");
	    	} else {
	    		alert_help.setMessage(StandardMode);
	    	}

	    	alert_help.setPositiveButton("Close", new DialogInterface.OnClickListener() {
	    	public void onClick(DialogInterface dialog, int whichButton) {
	    	  
	    	  	// Closed
	    	  
	    	  }
	    	});

	    
	    	alert_help.show();
	         break;
	    default:
	         return super.onOptionsItemSelected(item);
	    }

	    return true;
	}
    
    /**
     * Every long-press on the list opens the same player menu; onContextItemSelected decides per
     * item whether the action applies to the pressed row.
     */
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.player_menu, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // info.position is the row index in LISTSRC, not an array index; handlers turn it into a
        // player through the row's Priority field where they need one.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case R.id.player_rerank:
            	// Choosing Change Ranking while a re-rank is pending cancels it, whatever row was
            	// pressed.
            	if (RerankPlayer != 0) {
            		//was in re-ranking mode, cancel
            		RerankPlayer = 0;
                	Toast.makeText(getApplicationContext(), "Cancelled re-rank.", Toast.LENGTH_SHORT).show();
            		
            	} else if (info.position != 0) {
            		if (ActiveNomineePriority != 0) {
            			Toast.makeText(getApplicationContext(), "Please un-nominate, or complete auction of, current player ON THE BLOCK before changing auction values.", Toast.LENGTH_LONG).show();
            		} else {
            		// The switch dialog appears only outside auction mode, in priority order, with
            		// drafted players hidden. Its Yes shows drafted players again and rebuilds the
            		// full ranking, after which the user long-presses the player again.
            		if ( (sortsequence.equals("PRIORITY")) & (!AuctionMode) & (!ShowDrafted) ) {
            			
            			tempPlayerPosition = Integer.valueOf(ParseByLabel(LISTSRC.get(info.position).toString(),"Priority"));
            			
            			AlertDialog.Builder alert = new AlertDialog.Builder(this);
            	    	alert.setTitle("Player Rank Change");
            			alert.setMessage("Changing player rankings / Auction $ only allowed in Top 300 view (with drafted players showing).  Switch to that view now?  (You will need to click player to be changed again)");
            	    	alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            	    	public void onClick(DialogInterface dialog, int whichButton) {
            	    	  
            	    		
            	    		// With drafted players shown and no nominee, the full ranking is
            	    		// unnumbered, which the target tap of a re-rank requires.
            	    		ShowDrafted = true;
							EnsurePrioritySort(false);
							ShowFullList(false);
            	    	  }
            	    	});

            	    	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            	    	  public void onClick(DialogInterface dialog, int whichButton) {
            	    	    // Canceled.
            	    	  }
            	    	});

            	    	alert.show();
            			
            		} else {
            			// In auction mode the ranking follows the suggested price, so a change is
            			// a new price; otherwise the pressed player is marked for a move and the
            			// next short tap chooses where he goes.
            			if (AuctionMode) {
            				ChangeAuctionProj(info.position);
            			} else {
            				SetRerankPlayer(info.position);
            			}
            		}
            		}
            	}
                return true;
            case R.id.player_nominate:
            	if (AuctionMode) {
            		if (info.position != 0) {
            			// With a nominee on the block, only row 1, where the nominee is shown, is
            			// accepted.
            			if ((ActiveNomineePriority != 0) & (info.position != 1)) {
            				  Toast.makeText(getApplicationContext(), "Long-press nominated player to complete auction or undo nomination.", Toast.LENGTH_LONG).show();
            			} else {
            				if (ActiveNomineePriority == 0) {
            					// Set first and put back to 0 if the player is already drafted,
            					// since 0 means that no one is on the block.
            					ActiveNomineePriority = Integer.valueOf(ParseByLabel(LISTSRC.get(info.position).toString(),"Priority"));
                				// Drafted means status 1 or 3; such players cannot be put on the
                				// block.
                				if ((DRAFTSTATUS[ActiveNomineePriority] == 1) | (DRAFTSTATUS[ActiveNomineePriority] == 3)) {
            						ActiveNomineePriority = 0;
            						Toast.makeText(getApplicationContext(), "Can't nominate player already marked as GONE or MINE.", Toast.LENGTH_LONG).show();
                				} else {
            						FilterListForNominee();
                				}
            				} else {
            					// Pressing Nominate on the nominee's own row takes him off the
            					// block and returns to the full ranking.
            					ActiveNomineePriority = 0;
            					ShowFullList(false);
            				}
            			}
            		}
            	} else {
            		Toast.makeText(getApplicationContext(), "Only available in Auction Mode (use Reset Draft to get to Auction Mode)", Toast.LENGTH_LONG).show();
            	}
                return true;
            case R.id.player_record_auction:
            	if (AuctionMode) {
            		if (info.position != 0) {
            			if ((ActiveNomineePriority != 0) & (info.position != 1)) {
            				  Toast.makeText(getApplicationContext(), "Long-press nominated player to complete auction or undo nomination.", Toast.LENGTH_LONG).show();
            			} else {
            				// RecordAuctionResult takes the nominee's array index here, but a row
            				// index in the other case, which it resolves itself.
            				if ((ActiveNomineePriority != 0) & (info.position == 1)) {
            					RecordAuctionResult(ActiveNomineePriority);
            				} else {
            					RecordAuctionResult(info.position);
            				}
            				
	            			// Cleared while the result dialog is still open. The dialog's
	            			// listeners use AbsPos and SubPos, which RecordAuctionResult has
	            			// already set, and their ShowFullList call then builds the view
	            			// without a nominee row.
	            			if (ActiveNomineePriority != 0) { ActiveNomineePriority = 0; }
            			}
            		}
            	} else {
            		Toast.makeText(getApplicationContext(), "Only available in Auction Mode (use Reset Draft to get to Auction Mode)", Toast.LENGTH_LONG).show();
            	}
                return true;
            case R.id.player_mock_auction:
            	if (AuctionMode) {
            		// A nominee blocks mock auctions on every row but his own, the header row
            		// included. Row 0 with no nominee, and every auction that starts, fall through
            		// to the default case below, so the superclass result is returned.
            		if ((ActiveNomineePriority != 0) & (info.position != 1)) {
            			Toast.makeText(getApplicationContext(), "Can't run mock auction with a different player currently ON THE BLOCK.  Un-nominate or complete auction for him first.", Toast.LENGTH_LONG).show();
            			return true;
            		} else if (info.position != 0) {
            			if ((ActiveNomineePriority != 0) & (info.position == 1)) {
            				// Row 1 stands for the nominee, whose array index is already known.
            				MockAuctionPlayer = ActiveNomineePriority;
            			} else {
            				MockAuctionPlayer = Integer.valueOf(ParseByLabel(LISTSRC.get(info.position).toString(),"Priority"));
            			}
            			// The rival's hidden limit lies a little above or below the suggested
            			// price; see GetMaxMockBid.
            			MaxBid = GetMaxMockBid(AUCTIONPROJ[MockAuctionPlayer]);
            			// Opening bid is 85% of the suggested price rounded half up; $40 opens at
            			// (int)(34 + 0.5) = 34.
            			CurBid = (int)((AUCTIONPROJ[MockAuctionPlayer] * 0.85) + 0.5);
            			AskMockAuction();
            		}
            	} else {
            		Toast.makeText(getApplicationContext(), "Only available in Auction Mode (use Reset Draft to get to Auction Mode)", Toast.LENGTH_LONG).show();
            		return true;
            	}
            default:
                return super.onContextItemSelected(item);
        } 
    }
    
    /**
     * Encodes one player row as labeled fields that ParseByLabel reads back. Array index 12 with
     * priority 12 and Sub 3 gives [1]Player=12[2]Rank=3 (12)[3]Priority=12[4]Sub=3[5]Special=None[
     * . The final [ is needed, because ParseByLabel cuts each value at the next [ and throws when
     * there is none.
     */
    private String getLineDisplay(int ArrayPosition, int SubPriority, boolean DisplayStatus) { 
    	String prepReturn = "[1]Player=";
    	prepReturn = prepReturn + ArrayPosition;
    	
    	// Sub 0 shows the bare priority; a numbered row shows its place in the current view
    	// followed by the overall priority in parentheses.
    	if (SubPriority == 0) {
    		prepReturn = prepReturn + "[2]Rank=" + PRIORITY[ArrayPosition];
    	} else {
    		prepReturn = prepReturn + "[2]Rank=" + SubPriority + " (" + PRIORITY[ArrayPosition] + ")";
    	}
    	
    	prepReturn = prepReturn + "[3]Priority=" + PRIORITY[ArrayPosition];
    	// Sub is the row's list index for numbered rows, which the tap handler uses to write a
    	// changed row back in place.
    	prepReturn = prepReturn + "[4]Sub=" + SubPriority;
    	// The nominee's row is marked Block, which PlayerAdapter shows with the gavel icon in
    	// place of the status icon.
    	if (ArrayPosition == ActiveNomineePriority) {
    		prepReturn = prepReturn + "[5]Special=" + "Block[";
    	} else {
    		prepReturn = prepReturn + "[5]Special=" + "None[";
    	}
    	
    	return prepReturn;
    }
    
/**
 * Builds the text of header row 0. In auction mode it is a short or long help text followed by
 * budget lines; otherwise the short tip or the long help. SwitchIt true picks the opposite of what
 * CurMsg holds, and false keeps the same kind.
 */
private String getFirstLine(boolean SwitchIt) {
    	
    	String LongMsg = "Click player to change status, use Menu to filter / sort.  Click to hide details <<<\n\n" + "Clicking a player cycles thru status values of Available, GONE, MINE, QUEUE.  Click Menu > My Team to view only players with MINE.  Click Menu > My Queue to see the players you've placed in QUEUE (players you like).  Click Menu (More) > Show/Hide Drafted to toggle whether drafted players are shown (will default to full list when clicked).  Click Menu (More) > Show/Hide Stats to toggle whether stats are shown (will default to full list when clicked).\n\nUse Menu > Position Lists to view individual lists by position (QB, RB, WR, TE, K, D/ST).  Use Menu > Name Search to find a player.  Use Menu (More) > Random Mock Picks to have the app pick any number of players so you can run a mock draft.  Tell the app to make a number of picks leading up to your turn.  Then make your own pick manually, then make random picks until your next turn, etc.\n\nTo change the default rankings, long-press any player and select Change Ranking.  You will then need to short-click the player you want to insert him above.  These can be reset to default using Menu (more) > Reset Rankings.\n\nDraft status will automatically save when app is closed.  To reset the draft (or switch to auction) use Menu (More) > Reset Draft.  NOTE: If you upgrade to a new app version, saved data will be maintained.\n\n*Note: Bye week shown in parentheses next to NFL team.";
    			
    	String ShortMsg = "Tap player to cycle status, Tap Menu for features and help";
    	
    	String AuctionShort = "(Long-press player for options)";
    	
    	String AuctionLong = "<<Click here to hide help>>\n\n" + "Basic concept:\nYou can move freely around the cheat sheet marking players GONE or MINE much like regular draft mode, plus you can record final auction prices.  Or you can be more deliberate and place each player in Nomination View to help keep track of who's on the block while you navigate around and decide if you'll bid.  If in Nomination view, you MUST either resolve that player's auction or un-nominate him before you can perform other actions.\n\nAuction Mode uses the long-press action to function (long-press means to press and hold a player row for a couple seconds)  Long-press menu options:\n\n* Nominate / Un-Nominate: If no player is currently nominated for auction, you can long-press any player and choose this to put them ON THE BLOCK.  This will place the player at the top of the list and open a special view showing you your players at that position, the next 10 at that position, and the full top 300.  You can still use the menu to browse to other views while in nomination mode (though the only way back to Nomination View is to Un-nominate and then Nominate again).  If you choose this on the current nominee, they will be un-nominated.\n\n*Record Auction Result: Use this either in nomination mode on the nominee, or on any player outside of nomination mode.  You'll be asked how much the final bid was and whether you bought him or someone else.\n\n* Run Mock Auction: Use this to run a full mock auction, any time.  Whoever you select this item for will be bid on, and you'll be given the chance to get in on the bidding until you give up or win.  To have the app nominate a player randomly, use Menu (More) > Random Picks / Nomination.  With this you can simulate auctions with other owners making nominations, and when it's your turn to nominate, you can choose the player yourself to run a mock auction on.\n\n*Cancel: This will just cancel out of the long-press menu.\n\nAuction stats are maintained in real time at the top, showing your budget used & remaining, and the max you may bid on any one player (useful toward the end).  You also see how many players drafted at each position and in total.  Both dollars and players are also reflected as averages of all other teams so you get a sense of how you stack up.  Finally you can see the trend in terms of whether owners are over-spending or under-spending so far.  Since there is a finite amount of money to be spent, this will be a good guide for you to decide whether bid more or less aggressively.\n\nTo change the suggested auction amount (thus ranking), long-press any player and select Change Ranking / Auction $.  You will then be asked for the new suggested auction amount, and the list will be re-sorted.  These can be reset to default values using Menu (more) > Reset Rankings.  NOTE: If you upgrade to a new version with updated rankings, customizations will be maintained, but you'd need to Reset Rankings to use the rankings update.\n\nAuction status will automatically save when app is closed.  To reset the draft (or switch out of auction mode) use Menu (More) > Reset Draft.  NOTE: If you upgrade to a new app version, saved data will be maintained.\n\n<<Click here to hide help>>\n";
    	
    	if (AuctionMode) {
    		
    		// Max bid keeps $1 back for each roster spot still open after this one. With a $200
    		// budget, $150 used and 15 of 20 spots filled: $50 left and 50 − (20 − 15 − 1) = $46
    		// max bid.
    		String BudgetStats = "Me: $" + AuctionStat_MyBudget_Used + "/$" + TeamBudget + ", $" + (TeamBudget - AuctionStat_MyBudget_Used) + " left, $" + (TeamBudget - AuctionStat_MyBudget_Used - (NumberOfPlayers - AuctionStat_MyRoster_Filled - 1)) + " max bid";
    		// The same figures for the average other team, using the rounded averages from
    		// RefreshAuctionStats.
    		BudgetStats = BudgetStats + "\nAvg: $" + String.valueOf(AuctionStat_AvgBudget_Used) + "/$" + String.valueOf(TeamBudget) + ", $" + String.valueOf(TeamBudget - AuctionStat_AvgBudget_Used) + " left, $" + String.valueOf(TeamBudget - AuctionStat_AvgBudget_Used - (NumberOfPlayers - AuctionStat_AvgRoster_Filled - 1)) + " max bid";
    		BudgetStats = BudgetStats + "\nMe: " + String.valueOf(AuctionStat_MyQB) + "qb-" + String.valueOf(AuctionStat_MyRB) + "rb-" + String.valueOf(AuctionStat_MyWR) + "wr-" +  String.valueOf(AuctionStat_MyTE) + "te-" + String.valueOf(AuctionStat_MyK) + "k-" + String.valueOf(AuctionStat_MyDST) + "dst (" + String.valueOf(AuctionStat_MyRoster_Filled) + "/" + String.valueOf(NumberOfPlayers) + ")";
    		BudgetStats = BudgetStats + "\nAvg: " + String.valueOf(AuctionStat_AvgQB) + "qb-" + String.valueOf(AuctionStat_AvgRB) + "rb-" + String.valueOf(AuctionStat_AvgWR) + "wr-" +  String.valueOf(AuctionStat_AvgTE) + "te-" + String.valueOf(AuctionStat_AvgK) + "k-" + String.valueOf(AuctionStat_AvgDST) + "dst (" + String.valueOf(AuctionStat_AvgRoster_Filled) + "/" + String.valueOf(NumberOfPlayers) + ")";
    		// The division runs only on a non-zero suggested total, which is 0 while nothing is
    		// drafted. $220 paid against $200 suggested gives (int)(110 + 0.5) = 110% of list
    		// price.
    		if (AuctionStat_SuggestTotal != 0) {
    			BudgetStats = BudgetStats + "\nSpending Trend: " + String.valueOf((int)(((double)AuctionStat_ActualTotal / AuctionStat_SuggestTotal) * 100 + 0.5)) + "% of list price";
    		}
    		
	    	if (SwitchIt) {
	    		// AuctionLong begins with <<Click, so its first six characters tell the long text
	    		// from the short one; CurMsg must therefore hold at least six characters.
	    		if (CurMsg.substring(0,6).equals("<<Clic")) { ShortMsg = AuctionShort + "\n" + BudgetStats; } else { ShortMsg = AuctionLong + "\n" + BudgetStats; }
    	    } else {
    	    	if (CurMsg.substring(0,6).equals("<<Clic")) { ShortMsg = AuctionLong + "\n" + BudgetStats; } else { ShortMsg = AuctionShort + "\n" + BudgetStats; }
    	    }
    	} else {
	    	if (SwitchIt) {
	    		// Outside auction mode the whole long help string is compared, so any other CurMsg
	    		// counts as the short tip.
	    		if (!CurMsg.equals(LongMsg)) { ShortMsg = LongMsg; } 
    	    } else {
    	    	if (CurMsg.equals(LongMsg)) { ShortMsg = LongMsg; }
    	    }
    	}

    	return ShortMsg;
    }

    /**
     * Marks PicksToMake random undrafted players as taken by other teams (status 3), with a toast
     * each, then rebuilds the full ranking. Each pick draws a depth from getMockPick and takes the
     * player at that depth among undrafted players in array order.
     */
    private void MakeMockPicks(int PicksToMake) {

    	Integer NumDrafted = 0;
    	Integer PicksDeep = 0;
    	Integer UndraftedCount = 0;
    	Integer ShownSoFar = 0;
    	
    	//get number drafted
    	for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
    		if (DRAFTSTATUS[i] == 1 | DRAFTSTATUS[i] == 3 ) {
    			NumDrafted = NumDrafted + 1;
    		}
    	}
    	
    	for (Integer x = 1; x <= PicksToMake; x = x + 1) {
    	
    		// The depth depends on how many are drafted, so NumDrafted grows after each pick and
    		// later picks can reach deeper.
    		PicksDeep = getMockPick(NumDrafted);
    		UndraftedCount = 0;
    		
    		for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
    			// Only statuses 2 and 4 count, so queued favorites can be picked like any
    			// available player.
    			if (DRAFTSTATUS[i] == 2 | DRAFTSTATUS[i] == 4) {
    				UndraftedCount = UndraftedCount + 1;
    				// If PicksDeep exceeds the number of undrafted players, nobody is marked this
    				// round, yet NumDrafted still grows below.
    				if (PicksDeep == UndraftedCount) {
    					DRAFTSTATUS[i] = 3;
    					// The number shown is the array index, which is the priority rank while
    					// the arrays are in priority order.
    					Toast.makeText(getApplicationContext(), "Drafted " + String.valueOf(i) + ". " + ParseByLabel(PLAYERS[i],"First") + " " + ParseByLabel(PLAYERS[i],"Last") + ", " + ParseByLabel(PLAYERS[i],"Position") + " " + ParseByLabel(PLAYERS[i],"Team"), Toast.LENGTH_SHORT).show();
        				break;
    				}
    			}
    		}
    		NumDrafted = NumDrafted + 1;
    	}
    	
		// The same list ShowFullList builds without a nominee row or forced numbering: unnumbered
		// rows while drafted players show, and numbered undrafted rows while they are hidden.
		LISTSRC.clear();
        for (Integer i = 0; i < PLAYERS.length; i = i + 1) {
        	
    		if (i == 0) {
    			LISTSRC.add(getFirstLine(false));
        	} else {
        		if (ShowDrafted) {
        			LISTSRC.add(getLineDisplay(i,0,true));
        		} else {
        			if (DRAFTSTATUS[i] == 2 | DRAFTSTATUS[i] == 4) {
            			ShownSoFar = ShownSoFar + 1;
        				LISTSRC.add(getLineDisplay(i,ShownSoFar,true));
        			}
        		}
        	}
        }
        
        mylistadapter.notifyDataSetChanged();
        sortsequence = "PRIORITY";
        	
    }
    
    /**
     * Returns a random depth of 1 or more for picking among undrafted players. The drafted count
     * chooses four ranges; then half of the time the depth is uniform in 1 to the first, 30% in 1
     * to the second, 15% in 1 to the third and 5% in 1 to the fourth. With 25 drafted the ranges
     * are 5, 7, 1 and 15; a first draw of 0.6 uses 7, and a second draw of 0.5 gives (int)(3.5) +
     * 1 = 4.
     */
    private int getMockPick(int DraftedSoFar) {
		int FiftyPercentVariance = 1;
    	int ThirtyPercentVariance = 1;
    	int FifteenPercentVariance = 1;
    	int FivePercentVariance = 1;
    	
    	if (DraftedSoFar == 0) { FiftyPercentVariance = 1; ThirtyPercentVariance = 2; FifteenPercentVariance = 2; FivePercentVariance = 4; }
    	if (DraftedSoFar == 1) { FiftyPercentVariance = 1; ThirtyPercentVariance = 1; FifteenPercentVariance = 1; FivePercentVariance = 3; }
    	// Bands are closed at the top: 5 drafted falls in this band and 6 in the next.
    	if (DraftedSoFar <= 5  & DraftedSoFar > 1) { FiftyPercentVariance = 1; ThirtyPercentVariance = 2; FifteenPercentVariance = 3; FivePercentVariance = 5; }
    	if (DraftedSoFar <= 10 & DraftedSoFar > 5) { FiftyPercentVariance = 1; ThirtyPercentVariance = 3; FifteenPercentVariance = 4; FivePercentVariance = 5; }
    	if (DraftedSoFar <= 20 & DraftedSoFar > 10) { FiftyPercentVariance = 3; ThirtyPercentVariance = 1; FifteenPercentVariance = 5; FivePercentVariance = 7; }
    	if (DraftedSoFar <= 30 & DraftedSoFar > 20) { FiftyPercentVariance = 5; ThirtyPercentVariance = 7; FifteenPercentVariance = 1; FivePercentVariance = 15; }
    	if (DraftedSoFar <= 60 & DraftedSoFar > 30) { FiftyPercentVariance = 7; ThirtyPercentVariance = 10; FifteenPercentVariance = 1; FivePercentVariance = 20; }
    	if (DraftedSoFar <= 100 & DraftedSoFar > 60) { FiftyPercentVariance = 10; ThirtyPercentVariance = 15; FifteenPercentVariance = 1; FivePercentVariance = 30; }
    	if (DraftedSoFar <= 150 & DraftedSoFar > 100) { FiftyPercentVariance = 20; ThirtyPercentVariance = 25; FifteenPercentVariance = 1; FivePercentVariance = 35; }
    	// Above 150 drafted the widest ranges apply, up to 75 deep in the rare 5% case.
    	if (DraftedSoFar > 150) { FiftyPercentVariance = 25; ThirtyPercentVariance = 35; FifteenPercentVariance = 1; FivePercentVariance = 75; }
    	
    	double FirstRandom = Math.random();
    	double SecondRandom =  Math.random();
    	int ThePick = 1;
    	// (int)(V × r) + 1 with r in [0, 1) gives each whole number from 1 to V with equal chance;
    	// the − 1 + 1 cancels out.
    	if (FirstRandom <= 0.50) { ThePick = (int)(((FiftyPercentVariance - 1 + 1) * SecondRandom) + 1); };
    	if (FirstRandom <= 0.80 & FirstRandom > 0.50) { ThePick = (int)(((ThirtyPercentVariance - 1 + 1) * SecondRandom) + 1); };
    	if (FirstRandom <= 0.95 & FirstRandom > 0.80) { ThePick = (int)(((FifteenPercentVariance - 1 + 1) * SecondRandom) + 1); };
    	if (FirstRandom > 0.95) { ThePick = (int)(((FivePercentVariance - 1 + 1) * SecondRandom) + 1); };
    	
    	return ThePick;
    }
    
    /**
     * Rebuilds the list with players of one position only, numbered 1, 2, 3 in array order, after
     * the header and any nominee. Drafted players are left out while ShowDrafted is false.
     */
    private void FilterListByPosition(String PositionValue) {
    	
        int SubPriority = 0;
        
    	LISTSRC.clear();
        LISTSRC.add(getFirstLine(false));
        if (ActiveNomineePriority != 0) {
        	// The nominee row has Sub 0, so it keeps its overall rank, and sits at row 1, where
        	// the long-press handlers look for him.
        	LISTSRC.add(getLineDisplay(ActiveNomineePriority,0,false));
        }
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
            if (ParseByLabel(PLAYERS[i],"Position").equals(PositionValue)) {
            	// A player is kept when drafted players are shown or he is undrafted; | on
            	// booleans evaluates every side, with the same result as ||.
            	if (ShowDrafted | DRAFTSTATUS[i] == 2 | DRAFTSTATUS[i] == 4) { //if not showing drafted then skip drafted players
            		SubPriority = SubPriority + 1;
                	LISTSRC.add(getLineDisplay(i,SubPriority,true));
            	}
            }
        }
        
        mylistadapter.notifyDataSetChanged();
        Toast.makeText(getApplicationContext(), "Changed to " + PositionValue + " List", Toast.LENGTH_SHORT).show();
    }
    
/**
 * Case-insensitive substring match on first name, last name or "First Last", so "n sm" matches
 * across the space in a name such as John Smith. Results are numbered in array order and the toast
 * reports their count, in the singular for one.
 */
private void FilterListByName(String NameSearchString) {
    	
        int SubPriority = 0;
        
    	LISTSRC.clear();
        LISTSRC.add(getFirstLine(false));
        if (ActiveNomineePriority != 0) {
        	LISTSRC.add(getLineDisplay(ActiveNomineePriority,0,false));
        }
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
        	String FirstLast = ParseByLabel(PLAYERS[i],"First") + " " + ParseByLabel(PLAYERS[i],"Last");
            if (ParseByLabel(PLAYERS[i],"First").toLowerCase().indexOf(NameSearchString.toLowerCase()) > -1 | ParseByLabel(PLAYERS[i],"Last").toLowerCase().indexOf(NameSearchString.toLowerCase()) > -1 | FirstLast.toLowerCase().indexOf(NameSearchString.toLowerCase()) > -1 ) {
            		SubPriority = SubPriority + 1;
                	LISTSRC.add(getLineDisplay(i,SubPriority,true));
            }
        }
        
        mylistadapter.notifyDataSetChanged();
        
        String ToastString = "Found " + SubPriority + " results"; 
        if (SubPriority == 1) { ToastString = "Found 1 result"; }
        
        Toast.makeText(getApplicationContext(), ToastString, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Lists players whose status equals the given code, numbered in array order; ShowDrafted is
     * not consulted, because the status itself decides. The toast says My Team for 1 and My Queue
     * for any other code.
     */
    private void FilterListByStatus(int DraftStatusValue) {
    	
        int SubPriority = 0;
        
    	LISTSRC.clear();
        LISTSRC.add(getFirstLine(false));
        if (ActiveNomineePriority != 0) {
        	LISTSRC.add(getLineDisplay(ActiveNomineePriority,0,false));
        }
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
            if (DRAFTSTATUS[i].equals(DraftStatusValue)) {
            	SubPriority = SubPriority + 1;
            	LISTSRC.add(getLineDisplay(i,SubPriority,false));
            }
        }
        
        mylistadapter.notifyDataSetChanged();
        String ToastString = "";
		if (DraftStatusValue == 1) { ToastString = "Changed to My Team"; } else { ToastString = "Changed to My Queue"; }
        Toast.makeText(getApplicationContext(), ToastString, Toast.LENGTH_SHORT).show();
    }
    
    /**
     * Builds the nominee view: header, the nominee at row 1, then under headings the user's
     * players at his position, the next ten undrafted players there and every undrafted player.
     * Headings contain no [, so PlayerAdapter draws them as plain text, and the list scrolls back
     * to the top so the nominee is in sight.
     */
    private void FilterListForNominee() {
    	
        int SubPriority = 0;
        
    	LISTSRC.clear();
        LISTSRC.add(getFirstLine(false));
        
        LISTSRC.add(getLineDisplay(ActiveNomineePriority,0,false)); //add current nominee
        
        //add my players at nominee's position
        LISTSRC.add("--- " + ParseByLabel(PLAYERS[ActiveNomineePriority],"Position") + "s on Your Team ---");
        // Only status 1 counts here; numbering restarts at 1 in each section.
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
            if ( (DRAFTSTATUS[i] == 1) & (ParseByLabel(PLAYERS[i],"Position").equals(ParseByLabel(PLAYERS[ActiveNomineePriority],"Position"))) ) {
            	SubPriority = SubPriority + 1;
            	LISTSRC.add(getLineDisplay(i,SubPriority,false));
            }
        }
        
        //add next 10 best available players at nominee's position
        LISTSRC.add("--- Next 10 Best " + ParseByLabel(PLAYERS[ActiveNomineePriority],"Position") + "s ---");
        SubPriority = 0;
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
            // The nominee is left out by comparing PRIORITY[i] with his array index, which matches
            // while PRIORITY[i] equals i; the loop stops after the tenth row.
            if ( (DRAFTSTATUS[i] != 1) & (DRAFTSTATUS[i] != 3) & (PRIORITY[i].intValue() != ActiveNomineePriority.intValue()) & (ParseByLabel(PLAYERS[i],"Position").equals(ParseByLabel(PLAYERS[ActiveNomineePriority],"Position"))) ) {
            	SubPriority = SubPriority + 1;
            	LISTSRC.add(getLineDisplay(i,SubPriority,true));
            	if (SubPriority == 10) { break; }
            }
        }
        
        //add all available players regardless of position
        LISTSRC.add("--- Available Top 300 ---");
        SubPriority = 0;
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
            // Every undrafted player except the nominee, whatever the position.
            if ( (DRAFTSTATUS[i] != 1) & (DRAFTSTATUS[i] != 3) & (PRIORITY[i].intValue() != ActiveNomineePriority.intValue()) ) {
            	SubPriority = SubPriority + 1;
            	LISTSRC.add(getLineDisplay(i,SubPriority,true));
            }
        }
        
        mylistadapter.notifyDataSetChanged();
        mylistview.setSelection(0);
    }
    
    /**
     * Fills the list with the header and unnumbered rows for every shown player, leaving out
     * drafted ones while ShowDrafted is false. It does not notify the adapter, so a caller must
     * call notifyDataSetChanged.
     */
    private void ForcePLAYERStoLISTSRC() {
    	
    	LISTSRC.clear();
        for (Integer i = 0; i < PLAYERS.length; i = i + 1) {
      	  
        	if (i == 0) {
        		LISTSRC.add(getFirstLine(false));
        	} else {
        		if (ShowDrafted | DRAFTSTATUS[i] == 2 | DRAFTSTATUS[i] == 4) { //if not showing drafted then skip drafted players
        			LISTSRC.add(getLineDisplay(i,0,true));
        		}
        	}
        }
    }
    
    /**
     * Rebuilds the main ranking in array order after the header. Rows are unnumbered (Sub 0, so
     * row index equals array index) only while drafted players show, no nominee is active and
     * ForceSubPriorities is false; otherwise each shown row is numbered by its place.
     */
    private void ShowFullList(boolean ForceSubPriorities) {
    	
    	int ShownSoFar = 0;
    	LISTSRC.clear();
    	// A no-op unless a forced sort is pending (see sortsequence), so a price order from
    	// ForceAuctionProjSort survives.
    	EnsurePrioritySort(false);
    	LISTSRC.add(getFirstLine(false));
    	
    	if (ActiveNomineePriority != 0) {
        	LISTSRC.add(getLineDisplay(ActiveNomineePriority,0,false));
        	// The nominee row shifts every later row down by one, so row index no longer equals
        	// array index and numbering is forced.
        	ForceSubPriorities = true;
        }

    	for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
    		if (ShowDrafted) {
    			if (ForceSubPriorities) {
    				ShownSoFar = ShownSoFar + 1;
    				LISTSRC.add(getLineDisplay(i,ShownSoFar,true));
    			} else {
    				LISTSRC.add(getLineDisplay(i,0,true));
    			}
    		} else {
    			// With drafted players hidden, only statuses 2 and 4 are shown, numbered by their
    			// place.
    			if (DRAFTSTATUS[i] == 2 | DRAFTSTATUS[i] == 4) {
        			ShownSoFar = ShownSoFar + 1;
    				LISTSRC.add(getLineDisplay(i,ShownSoFar,true));
    			}
    		}
    	}
    	
    	mylistadapter.notifyDataSetChanged();
    }
    
    
    /**
     * Exchange sort into ascending PRIORITY. It moves the player, status, stat and auction arrays
     * together so the same index refers to the same player in each. Its cost is about n²/2
     * comparisons. It does nothing when the priority order is already recorded, unless ForceRedo is
     * set.
     */
    private void EnsurePrioritySort(boolean ForceRedo){
    	
    	// ForceRedo is how callers sort after changing PRIORITY values, as StartupList and
    	// ExecuteRerank do.
    	if (ForceRedo | !sortsequence.equals("PRIORITY")) {
    		
    		 rcount = PLAYERS.length;
    		 // On each pass i, any later smaller priority is swapped into slot i, so after pass i
    		 // slots 1..i hold the i smallest. Slot 0 is never touched.
    		 for(Integer i = 1; i < rcount-1; i++){
    		    for(Integer j = i+1; j < rcount; j++){
    		    	if (PRIORITY[i] > PRIORITY[j]){
    		        	
    		    		//swap values
    		    		Integer tempint = PRIORITY[i];
    		        	PRIORITY[i] = PRIORITY[j];
    		        	PRIORITY[j] = tempint;
    		        	
    		    		String temp = PLAYERS[i];
    		        	PLAYERS[i] = PLAYERS[j];
    		        	PLAYERS[j] = temp;
    		        	
    		        	tempint = DRAFTSTATUS[i];
    		        	DRAFTSTATUS[i] = DRAFTSTATUS[j];
    		        	DRAFTSTATUS[j] = tempint;
    		        	
    		        	temp = STATPREV[i];
    		        	STATPREV[i] = STATPREV[j];
    		        	STATPREV[j] = temp;
    		        	
    		        	temp = STATPROJ[i];
    		        	STATPROJ[i] = STATPROJ[j];
    		        	STATPROJ[j] = temp;
    		        	
    		        	tempint = AUCTIONPROJ[i];
    		        	AUCTIONPROJ[i] = AUCTIONPROJ[j];
    		        	AUCTIONPROJ[j] = tempint;
    		        	
    		        	tempint = AUCTIONACT[i];
    		        	AUCTIONACT[i] = AUCTIONACT[j];
    		        	AUCTIONACT[j] = tempint;
    		        	
    		        }
    		    }
    		 }
    		 
    		 sortsequence = "PRIORITY";
    	}
    	
    }
    
    /**
     * Writes the whole session to default SharedPreferences on every pause. Each player is keyed
     * by first plus last name with a value of status$paid^suggested@priority, such as 1$25^30@12
     * for an own player bought for $25. Keys are names, not indexes, so saved data follows players
     * through any reordering.
     */
    protected void onPause() {
        super.onPause();
        SharedPreferences Prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        SharedPreferences.Editor editor = Prefs.edit();
        // clear() drops every key first, so names no longer in the data leave nothing behind. Two
        // players with the same first and last name share one key, and the later index's value is
        // the one kept.
        editor.clear();
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
    	  editor.putString(ParseByLabel(PLAYERS[i],"First") + ParseByLabel(PLAYERS[i],"Last"), DRAFTSTATUS[i] + "$" + AUCTIONACT[i] + "^" + AUCTIONPROJ[i] + "@" + PRIORITY[i]);
        }
        editor.putInt("NumberOfTeams", NumberOfTeams);
        editor.putInt("NumberOfPlayers", NumberOfPlayers);
        editor.putBoolean("AuctionMode", AuctionMode);
        editor.putInt("TeamBudget", TeamBudget);
        editor.putString("saved_data_version", getResources().getString(R.string.app_version));
        // commit() writes synchronously, so the values are stored before onPause returns.
        editor.commit();
    }
    
    /**
     * Rebuilds the status, price and priority arrays from the saved values each time the activity
     * comes to the front, at the current length and order of PLAYERS, then starts league setup
     * when no save exists or goes straight to StartupList.
     */
    protected void onResume() {
        super.onResume();
        
        SharedPreferences Prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Fresh arrays on every resume; their contents come only from what onPause last stored.
        DRAFTSTATUS = new Integer[PLAYERS.length];
        AUCTIONACT = new Integer[PLAYERS.length];
    	PRIORITY = new Integer[PLAYERS.length];
        AUCTIONPROJ = new Integer[PLAYERS.length];
        
        brandnew = false;
        // The first player's key decides whether any save exists; its absence means a fresh start
        // with the setup questions.
        if (Prefs.getString(ParseByLabel(PLAYERS[1],"First") + ParseByLabel(PLAYERS[1],"Last"),"0").equals("0")) { brandnew = true; } //no saved values, so ask the startup questions
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
    	  // Default 2 stands for no saved entry, which is handled the same way as an unsaved
    	  // player.
    	  String tmpstr = Prefs.getString(ParseByLabel(PLAYERS[i],"First") + ParseByLabel(PLAYERS[i],"Last"),"2");
    	  
    	  //treat saved values without the auction fields as unsaved
    	  if (tmpstr.indexOf("^") == -1) { tmpstr = "2"; }
    	  
    	  if (tmpstr.compareTo("2") == 0 | Prefs.getString("saved_data_version","na") == "na") {
    		  // An unsaved player starts available and unsold, with suggested price 0 so
    		  // StartupList derives it, and is ranked by his current index.
    		  DRAFTSTATUS[i] = 2;
    		  AUCTIONACT[i] = 0;
    		  AUCTIONPROJ[i] = 0;
    		  PRIORITY[i] = i;
    	  } else {
    		  // Split at the markers: 1$25^30@12 gives status 1, paid 25, suggested 30 and
    		  // priority 12. Saved priorities replace index order, and StartupList sorts by them
    		  // later.
    		  DRAFTSTATUS[i] = Integer.parseInt(tmpstr.substring(0,tmpstr.indexOf("$")));
    		  AUCTIONACT[i] = Integer.parseInt(tmpstr.substring(tmpstr.indexOf("$")+1,tmpstr.indexOf("^")));
    		  AUCTIONPROJ[i] = Integer.parseInt(tmpstr.substring(tmpstr.indexOf("^")+1,tmpstr.indexOf("@")));
    		  PRIORITY[i] = Integer.parseInt(tmpstr.substring(tmpstr.indexOf("@")+1));
    	  }
        }
        // Missing settings read as 0 and false, the same as unanswered.
        NumberOfTeams = Prefs.getInt("NumberOfTeams", 0);
        NumberOfPlayers = Prefs.getInt("NumberOfPlayers", 0);
        AuctionMode = Prefs.getBoolean("AuctionMode", false);
        TeamBudget = Prefs.getInt("TeamBudget", 0);
        
        // The setup dialogs end in StartupList too, so both paths fill the list.
        if (brandnew) {
    		AskAuctionMode();
    	} else {
    		StartupList();
    	}
    }

    /**
     * First of the setup dialogs. Yes goes on to teams, roster size and budget, each dialog
     * opening the next from its OK button, and the last calls StartupList; No goes straight to
     * StartupList with AuctionMode false.
     */
    private void AskAuctionMode() {
    	
    	//ask Auction Mode question
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Use Auction Mode?");
    	alert.setMessage("Do you want to use auction mode for this session (vs. a regular draft)?");

    	alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int whichButton) {
    	  
    		AuctionMode = true;
    		AskNumberTeams();
    		
    	  }
    	});
    	
    	alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
    	  public void onClick(DialogInterface dialog, int whichButton) {
    	    AuctionMode = false;
    	    StartupList();
    	  }
    	});

    	alert.show();
    }
    
    /**
     * Asks the team count: default 10, or the saved value when one exists.
     */
    private void AskNumberTeams() {
    	
    	//ask Number of Teams
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Number of Teams");
    	alert.setMessage("How many teams are in the league?");

    	// Set an EditText view to get user input 
    	final EditText input = new EditText(this);
    	input.setText("10");
    	if (NumberOfTeams != 0) { input.setText(String.valueOf(NumberOfTeams)); }
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSelection(0, input.getText().toString().length());
    	alert.setView(input);

    	alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int whichButton) {
    	  String value = input.getText().toString().trim();

    	  // An empty field asks the question again.
    	  if (value.equals("")) { AskNumberTeams(); return; }
    	  NumberOfTeams = Integer.parseInt(value);
    	  // The next question follows only after a number is stored, so the chain keeps its order.
    	  AskNumberPlayers();
    	  
    	  }
    	});

    	alert.show();
    }
    
    /**
     * Asks roster size per team: default 20, or the saved value; an empty field asks again.
     */
    private void AskNumberPlayers() {
    	
    	//ask roster size
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Roster Size");
    	alert.setMessage("How many total players are allowed on each team's roster (not just starting lineup)?");

    	// Set an EditText view to get user input 
    	final EditText input = new EditText(this);
    	input.setText("20");
    	if (NumberOfPlayers != 0) { input.setText(String.valueOf(NumberOfPlayers)); }
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSelection(0, input.getText().toString().length());
    	alert.setView(input);

    	alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int whichButton) {
    	  String value = input.getText().toString().trim();

    	  if (value.equals("")) { AskNumberPlayers(); return; }
    	  NumberOfPlayers = Integer.parseInt(value);
    	  AskTeamBudget();
    	  
    	  }
    	});

    	alert.show();
    }
    
    /**
     * Asks the budget per team: default 200, or the saved value. TeamBudget × NumberOfTeams is the
     * pool StartupList spreads over all players.
     */
    private void AskTeamBudget() {
    	
    	//ask team budget
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Team Budget");
    	alert.setMessage("How many dollars does EACH team get to spend (do not include a dollar sign)?");

    	// Set an EditText view to get user input 
    	final EditText input = new EditText(this);
    	input.setText("200");
    	if (TeamBudget != 0) { input.setText(String.valueOf(TeamBudget)); }
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSelection(0, input.getText().toString().length());
    	alert.setView(input);

    	alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int whichButton) {
    	  String value = input.getText().toString().trim();

    	  if (value.equals("")) { AskTeamBudget(); return; }
    	  TeamBudget = Integer.parseInt(value);
    	  StartupList();
    	  
    	  }
    	});

    	alert.show();
    }
    
private void RecordAuctionResult(Integer pos) {
    	
	//if was nominee in nomination mode then subpos will be 1, the nominee's row, if outside of
	//nomination mode then subpos will be the position
	AbsPos = pos;
	SubPos = 0;
	if (ActiveNomineePriority != 0) { SubPos = 1; }
	
	// Outside nomination, a row whose Priority differs from its row number is a numbered row, so
	// that row becomes SubPos and the player comes from its Priority field; where they agree, pos
	// already is the array index.
	if (ActiveNomineePriority == 0 && pos != Integer.valueOf(ParseByLabel(LISTSRC.get(pos).toString(),"Priority")) ) {
		SubPos = pos;
		AbsPos = Integer.valueOf(ParseByLabel(LISTSRC.get(pos).toString(),"Priority"));
	}
	
	
	//dialog box to ask for winning bid
	AlertDialog.Builder alert = new AlertDialog.Builder(this);

	alert.setTitle("Auction Result");
	alert.setMessage("What was the winning bid for " + ParseByLabel(PLAYERS[AbsPos],"First") + " " + ParseByLabel(PLAYERS[AbsPos],"Last") + "?");

	// Set an EditText view to get user input 
	final EditText input = new EditText(this);
	// The suggested price is offered as the default answer.
	input.setText(String.valueOf(AUCTIONPROJ[AbsPos]));
    input.setInputType(InputType.TYPE_CLASS_NUMBER);
    input.setSelection(0, input.getText().toString().length());
	alert.setView(input);

	alert.setPositiveButton("I got him", new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int whichButton) {
	  String value = input.getText().toString().trim();
	  // An empty field records nothing and shows the full list.
	  if (value.equals("")) { ShowFullList(false); return; }

		DRAFTSTATUS[AbsPos] = 1;
	  	AUCTIONACT[AbsPos] = Integer.parseInt(value);
    
	  	if (SubPos > 0) {
	  	  	LISTSRC.set(SubPos, getLineDisplay(AbsPos,SubPos,true));
	  	} else {
	  		LISTSRC.set(AbsPos, getLineDisplay(AbsPos,SubPos,true));
	    }
	  	
	  	// Rebuilds every row; by now the caller has cleared the nominee, so the view returns to
	  	// the plain ranking.
	  	ShowFullList(false);
	  	mylistadapter.notifyDataSetChanged();
	  	
	  	// Price and status both feed the header totals.
	  	RefreshAuctionStats();
	  
	  }
	});

	alert.setNegativeButton("Someone else did", new DialogInterface.OnClickListener() {
	public void onClick(DialogInterface dialog, int whichButton) {
	  String value = input.getText().toString().trim();
	  if (value.equals("")) { ShowFullList(false); return; }

	  // Status 3 is another team's player; his price counts toward the other teams' averages.
	  DRAFTSTATUS[AbsPos] = 3;
	  AUCTIONACT[AbsPos] = Integer.parseInt(value);
	  
	  	if (SubPos > 0) {
	  	  	LISTSRC.set(SubPos, getLineDisplay(AbsPos,SubPos,true));
	  	} else {
	  		LISTSRC.set(AbsPos, getLineDisplay(AbsPos,SubPos,true));
	    }
	  	
	  	ShowFullList(false);
	  	mylistadapter.notifyDataSetChanged();
	  	
	  	RefreshAuctionStats();
	  }
	  });

	// The caller ends the nomination once this dialog opens, so a cancelled dialog leaves the
	// nominee view.
	if (ActiveNomineePriority != 0) {
	alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
	public void onCancel(DialogInterface dialog) {
	  ShowFullList(false);
	  }
	});
	}

	alert.show();
    }
    
    /**
     * Fills in missing suggested prices, sorts, shows the full ranking and, in auction mode, the
     * totals. In auction mode the base value is the price when the average budget per roster spot
     * is $10. Base 30 in a league of 10 teams at $200 is $2000 over 10 × 20 spots, $10 each, so 30
     * / 10 × 10 = $30; at $300 per team it is 3 × 15 = $45.
     */
    private void StartupList() {
    	
    	int TotalPool = 0;
    	if (AuctionMode) {
    		TotalPool = TeamBudget * NumberOfTeams;
    	}
        for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
      	  
      	  
      	  if (AUCTIONPROJ[i] == 0) {
      		  if (AuctionMode) {
      			  //scale the default projection to the league's size and budget
      			  double PlayerMult = Double.parseDouble(AUCTIONPROJs[i]) / 10;
      			  double PerPlayerNew = (double)TotalPool / (NumberOfTeams * NumberOfPlayers);
      			  AUCTIONPROJ[i] =(int)((PlayerMult * PerPlayerNew) + 0.5);
      		  } else {
      			  // Outside auction mode the base value is used as is, cut to a whole number.
      			  AUCTIONPROJ[i] = (int)Double.parseDouble(AUCTIONPROJs[i]);
      		  }
      	  }
        }
        
    	// Auction mode ranks by suggested price, highest first; otherwise the saved or default
    	// priorities are sorted with a forced sort.
    	if (AuctionMode) {
    		ForceAuctionProjSort();
    	} else {
    		EnsurePrioritySort(true);
    	}
    	
    	ShowFullList(false);
    	
        if (AuctionMode) {
        	RefreshAuctionStats();
        }
    }
    
    /**
     * Recounts every total from the arrays rather than adjusting them step by step, so it is
     * correct after any change. The user's figures come from status 1; the others' come from
     * status 3, divided by NumberOfTeams and rounded half up. It finishes by replacing header row
     * 0, so LISTSRC must already hold that row.
     */
    private void RefreshAuctionStats() {
    	
    	AuctionStat_MyBudget_Used = 0;
    	AuctionStat_MyRoster_Filled = 0;
    	AuctionStat_AvgBudget_Used = 0;
    	AuctionStat_AvgRoster_Filled = 0;
    	AuctionStat_MyQB = 0;
    	AuctionStat_MyRB = 0;
    	AuctionStat_MyWR = 0;
    	AuctionStat_MyTE = 0;
    	AuctionStat_MyK = 0;
    	AuctionStat_MyDST = 0;
    	AuctionStat_AvgQB = 0;
    	AuctionStat_AvgRB = 0;
    	AuctionStat_AvgWR = 0;
    	AuctionStat_AvgTE = 0;
    	AuctionStat_AvgK = 0;
    	AuctionStat_AvgDST = 0;
    	AuctionStat_SuggestTotal = 0;
    	AuctionStat_ActualTotal = 0;
    	
    	
    	for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
    		// Status 1 is the user's own player.
    		if (DRAFTSTATUS[i] == 1) {
    			AuctionStat_MyBudget_Used = AuctionStat_MyBudget_Used + AUCTIONACT[i];
    			AuctionStat_MyRoster_Filled = AuctionStat_MyRoster_Filled + 1;
    			
    			if (ParseByLabel(PLAYERS[i],"Position").equals("QB")) {  AuctionStat_MyQB = AuctionStat_MyQB + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("RB")) {  AuctionStat_MyRB = AuctionStat_MyRB + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("WR")) {  AuctionStat_MyWR = AuctionStat_MyWR + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("TE")) {  AuctionStat_MyTE = AuctionStat_MyTE + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("K")) {  AuctionStat_MyK = AuctionStat_MyK + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("D")) {  AuctionStat_MyDST = AuctionStat_MyDST + 1; }
    			
    			AuctionStat_SuggestTotal = AuctionStat_SuggestTotal + AUCTIONPROJ[i];
    			AuctionStat_ActualTotal = AuctionStat_ActualTotal + AUCTIONACT[i];
    		}
    		
    		// Status 3 belongs to some other team; these sums become per-team averages below.
    		if (DRAFTSTATUS[i] == 3) {
    			AuctionStat_AvgBudget_Used = AuctionStat_AvgBudget_Used + AUCTIONACT[i];
    			AuctionStat_AvgRoster_Filled = AuctionStat_AvgRoster_Filled + 1;
    			
    			if (ParseByLabel(PLAYERS[i],"Position").equals("QB")) {  AuctionStat_AvgQB = AuctionStat_AvgQB + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("RB")) {  AuctionStat_AvgRB = AuctionStat_AvgRB + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("WR")) {  AuctionStat_AvgWR = AuctionStat_AvgWR + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("TE")) {  AuctionStat_AvgTE = AuctionStat_AvgTE + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("K")) {  AuctionStat_AvgK = AuctionStat_AvgK + 1; }
    			if (ParseByLabel(PLAYERS[i],"Position").equals("D")) {  AuctionStat_AvgDST = AuctionStat_AvgDST + 1; }
    			
    			AuctionStat_SuggestTotal = AuctionStat_SuggestTotal + AUCTIONPROJ[i];
    			AuctionStat_ActualTotal = AuctionStat_ActualTotal + AUCTIONACT[i];
    		}
        }
    	
    	// (int)(x + 0.5) rounds half up: $1,455 spent by others in a 10-team league gives 145.5,
    	// stored as 146.
    	AuctionStat_AvgBudget_Used = (int)(((double)AuctionStat_AvgBudget_Used / NumberOfTeams) + 0.5);
    	AuctionStat_AvgRoster_Filled = (int)(((double)AuctionStat_AvgRoster_Filled / NumberOfTeams) + 0.5);
    	AuctionStat_AvgQB = (int)(((double)AuctionStat_AvgQB / NumberOfTeams) + 0.5);
    	AuctionStat_AvgRB = (int)(((double)AuctionStat_AvgRB / NumberOfTeams) + 0.5);
    	AuctionStat_AvgWR = (int)(((double)AuctionStat_AvgWR / NumberOfTeams) + 0.5);
    	AuctionStat_AvgTE = (int)(((double)AuctionStat_AvgTE / NumberOfTeams) + 0.5);
    	AuctionStat_AvgK = (int)(((double)AuctionStat_AvgK / NumberOfTeams) + 0.5);
    	AuctionStat_AvgDST = (int)(((double)AuctionStat_AvgDST / NumberOfTeams) + 0.5);
    	
    	// Row 0 is the header in every view, so only it is replaced and the rest of the list
    	// stays.
    	LISTSRC.set(0, getFirstLine(false));
    	mylistadapter.notifyDataSetChanged();
    	
    	
    }
    
    /**
     * After confirmation, clears every status and price, resets priorities to array order, turns
     * auction prices back into base values and zeroes them, then reruns the setup questions so the
     * league can be changed or auction mode switched.
     */
    private void ResetDraft() {
    	
    	//dialog box to confirm wipe out of all selections
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Reset Draft");
    	alert.setMessage("Are you sure you want to clear ALL draft results and start over?  (Any rankings changes will be preserved -- Use Reset Rankings for that)");

    	alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int whichButton) {
    		// Computed from the league settings still in force; the new answers arrive only
    		// afterward.
    		int TotalPool = NumberOfTeams * TeamBudget;
    		for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
    			 // Resetting these makes the random-picks dialog start again from its default of
    			 // 1.
    			 MockCountOne = 0;
    			 MockCountTwo = 0;
    			 DRAFTSTATUS[i] = 2;
    			 AUCTIONACT[i] = 0;
    			 // PRIORITY[i] = i keeps the arrays' current order as the ranking.
    			 PRIORITY[i] = i;
    			 
    			 if (AuctionMode) {
    				 // Inverse of the scaling in StartupList: it turns the league-scaled value,
    				 // which may have been edited, back into a base value. For example, 45 at $15
    				 // per player gives 3 × 10 = 30.
    				 double PlayerMult = AUCTIONPROJ[i] / ((double)TotalPool / (NumberOfTeams * NumberOfPlayers));
    				 double PerPlayerNew = 10;
    				 AUCTIONPROJs[i] = String.valueOf((int)((PlayerMult * PerPlayerNew) + 0.5));
    			 }
    			 // Zeroed in either mode so StartupList rescales it for the new answers.
    			 AUCTIONPROJ[i] = 0;
    		}
    		
    		// Setup restarts with the previous answers as defaults, and StartupList at its end
    		// rescales the zeroed prices.
    		AskAuctionMode();
          }
    	});

    	alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
    			// Canceled.
    		}
    	});

    	alert.show();
    }
    
    /**
     * Marks the pressed player as the one to move and tells the user to tap the target. A numbered
     * row is turned into the player's array index through its Priority field, while an unnumbered
     * row's index already is one. OK shows the full ranking, where the target tap is accepted on
     * unnumbered rows; Cancel clears RerankPlayer.
     */
    private void SetRerankPlayer(Integer PlayerArrayIndex) {
    	
    	//change selected line to current player (if the longclick was done on a subpriority then need to revert to that players priority value)
		if (Integer.valueOf(ParseByLabel(LISTSRC.get(PlayerArrayIndex).toString(),"Sub")) > 0) {
			PlayerArrayIndex = Integer.valueOf(ParseByLabel(LISTSRC.get(PlayerArrayIndex).toString(),"Priority"));
		}
		
		RerankPlayer = PlayerArrayIndex;
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Re-rank Player");
    	alert.setMessage("Click the player you want to insert " + ParseByLabel(PLAYERS[PlayerArrayIndex],"First") + " " + ParseByLabel(PLAYERS[PlayerArrayIndex],"Last") + " BEFORE (will take a few seconds).");

    	alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int whichButton) {
    		
    		ShowFullList(false);
          
          }
    	});

    	alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
    	  public void onClick(DialogInterface dialog, int whichButton) {
    	    
        	  RerankPlayer = 0;
    	  
    	  }
    	});

    	alert.show();
    }
    
    /**
     * Moves RerankPlayer to just above the tapped player by shifting the ranks in between by one,
     * keeping the priorities the same set of numbers, then sorts and redraws. Moving up from 10 to
     * above 3: ranks 4..9 become 5..10, the mover takes 3 and the target 4. Moving down from 3 to
     * above 10: ranks 4..9 become 3..8, and the mover takes 9, above the target's 10.
     */
    private void ExecuteRerank(Integer TargetArrayPosition) {
    	
    	// A numbered target row is turned into its array index the same way as the mover.
    	if (Integer.valueOf(ParseByLabel(LISTSRC.get(TargetArrayPosition).toString(),"Sub")) > 0) {
			TargetArrayPosition = Integer.valueOf(ParseByLabel(LISTSRC.get(TargetArrayPosition).toString(),"Priority"));
		}
		
		//shift priorities of the players between the old and new rank
		for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
			
			// Both ranges are open at each end, so neither the mover's nor the target's priority
			// changes inside the loop, and comparing them on every pass stays consistent.
			if (PRIORITY[TargetArrayPosition] < PRIORITY[RerankPlayer]) { //going UP rankings "above original"
				if (PRIORITY[i] < PRIORITY[RerankPlayer] & PRIORITY[i] > PRIORITY[TargetArrayPosition]) {
					PRIORITY[i] = PRIORITY[i] + 1;
				}
			} else {
				if (PRIORITY[i] > PRIORITY[RerankPlayer] & PRIORITY[i] < PRIORITY[TargetArrayPosition]) {
					PRIORITY[i] = PRIORITY[i] - 1;
				}
			}
		}
		// Equal priorities mean the mover was tapped as his own target, and neither branch changes
		// anything.
		if (PRIORITY[TargetArrayPosition] < PRIORITY[RerankPlayer]) {
			PRIORITY[RerankPlayer] = PRIORITY[TargetArrayPosition];
			PRIORITY[TargetArrayPosition] = PRIORITY[TargetArrayPosition] + 1;
		} else if (PRIORITY[TargetArrayPosition] > PRIORITY[RerankPlayer]) {
			PRIORITY[RerankPlayer] = PRIORITY[TargetArrayPosition] - 1;
		}
		
		// Cleared before the redraw so the next tap cycles status again.
		RerankPlayer = 0;
		EnsurePrioritySort(true);
		ShowFullList(false);
    	
    }
    
    /**
     * Asks for a new suggested price for the pressed row's player, then resorts by price, redraws
     * and refreshes the totals. The row's Priority field gives the array index, which holds
     * because the price sort sets PRIORITY[i] = i.
     */
    private void ChangeAuctionProj(Integer RowPosition) {
    	
    	//get priority of item
    	Integer PlayerArrayIndex = Integer.valueOf(ParseByLabel(LISTSRC.get(RowPosition).toString(),"Priority"));
		
		RerankAuctionPlayer = PlayerArrayIndex;
		
		AlertDialog.Builder alert = new AlertDialog.Builder(this);

		alert.setTitle("Change Suggested Auction Value");
		alert.setMessage("What should the new suggested auction value be for " + ParseByLabel(PLAYERS[PlayerArrayIndex],"First") + " " + ParseByLabel(PLAYERS[PlayerArrayIndex],"Last") + "? (no $ sign or decimals)");

		// Set an EditText view to get user input 
		final EditText input = new EditText(this);
		// The current suggested price is offered as the default.
		input.setText(String.valueOf(AUCTIONPROJ[PlayerArrayIndex]));
	    input.setInputType(InputType.TYPE_CLASS_NUMBER);
	    input.setSelection(0, input.getText().toString().length());
		alert.setView(input);

		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
		  String value = input.getText().toString().trim();
		  // An empty field keeps the old value.
		  if (value.equals("")) { return; }

		  // The new price can change this player's place, so the arrays are resorted before the
		  // view is rebuilt.
		  AUCTIONPROJ[RerankAuctionPlayer] = Integer.parseInt(value);
		  RerankAuctionPlayer = 0;
		  ForceAuctionProjSort();
		  ShowFullList(false);
		  RefreshAuctionStats();
		  
		  }
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int whichButton) {
		    // Canceled.
		  }
		});

		alert.show();
    }
    
    /**
     * Exchange sort by suggested price, highest first, swapping the player, status, stat and price
     * arrays together. After pass i slot i holds the largest remaining price, and PRIORITY[i] is
     * then set to i, so ranks become 1..n in price order. Players with equal prices end up in no
     * fixed order.
     */
    private void ForceAuctionProjSort(){
    	 rcount = PLAYERS.length;
		 for(Integer i = 1; i < rcount; i++){
		    for(Integer j = i+1; j < rcount; j++){
		    	if (AUCTIONPROJ[i] < AUCTIONPROJ[j]){
		        	
		    		//swap values
		    		String temp = PLAYERS[i];
			        PLAYERS[i] = PLAYERS[j];
			        PLAYERS[j] = temp;
			        
			        Integer tempint = DRAFTSTATUS[i];
			        DRAFTSTATUS[i] = DRAFTSTATUS[j];
			        DRAFTSTATUS[j] = tempint;
			        
			        temp = STATPREV[i];
			        STATPREV[i] = STATPREV[j];
			        STATPREV[j] = temp;
			        
			        temp = STATPROJ[i];
			        STATPROJ[i] = STATPROJ[j];
			        STATPROJ[j] = temp;
			        
			        tempint = AUCTIONPROJ[i];
			        AUCTIONPROJ[i] = AUCTIONPROJ[j];
			        AUCTIONPROJ[j] = tempint;
			        
			        tempint = AUCTIONACT[i];
			        AUCTIONACT[i] = AUCTIONACT[j];
			        AUCTIONACT[j] = tempint;
			      
		        }
		    }
		    // Set once slot i is final; the rank is the place in price order.
		    PRIORITY[i] = i;
		 }
    }
    
    /**
     * After confirmation, restores the default rankings and suggested prices while keeping each
     * player's status and paid price, then runs StartupList to rescale and resort.
     */
    private void ResetRankings() {
    	
    	//dialog box to confirm wipe out of all rankings
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Reset Rankings");
    	alert.setMessage("Are you sure you want to clear ALL customized rankings (or Suggested Auction Values) and apply defaults?  (Draft status will be preserved -- Use Reset Draft for that)");

    	alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int whichButton) {
    	  
    		// Reloads from resources because the sorts rearranged these arrays in place. Each
    		// player's draft status and price are then moved to his index in the reloaded order.
    		String[] OLDPLAYERS = PLAYERS;
    		// PLAYERS can be kept by reference because the field is pointed at a new array below
    		// rather than changed; the status and price arrays are written in place, so they are
    		// cloned first.
    		Integer[] OLDDRAFTSTATUS = DRAFTSTATUS.clone();
    		Integer[] OLDAUCTIONACT = AUCTIONACT.clone();
    		PLAYERS = getResources().getStringArray(R.array.PLAYER_DATA);
    		STATPREV = getResources().getStringArray(R.array.STAT_PREV);
    		STATPROJ = getResources().getStringArray(R.array.STAT_PROJ);
    		AUCTIONPROJs = getResources().getStringArray(R.array.PLAYER_DATA);
    		
    		for (Integer x = 1; x < PLAYERS.length; x = x + 1) {
    			AUCTIONPROJs[x] = ParseByLabel(PLAYERS[x],"Auction");
    		}
    		
    		for (Integer i = 1; i < PLAYERS.length; i = i + 1) {
    			// Zeroed so StartupList derives the price again from the reloaded base values.
    			AUCTIONPROJ[i] = 0;
    			PRIORITY[i] = i;
    			for (Integer j = 1; j < PLAYERS.length; j = j + 1) {
    				// Players are matched by their whole record string; the inner loop scans every
    				// old entry, n² comparisons in all.
    				if (OLDPLAYERS[j].equals(PLAYERS[i])) {
    					DRAFTSTATUS[i] = OLDDRAFTSTATUS[j];
    					AUCTIONACT[i] = OLDAUCTIONACT[j];
    				}
    			}
       		}
    		
    		
    		// StartupList sees the zeroed prices, derives them again and sorts by priority or by
    		// price.
    		StartupList();
          }
    	});

    	alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
    		public void onClick(DialogInterface dialog, int whichButton) {
    			// Canceled.
    		}
    	});

    	alert.show();
    }

    
    /**
     * Returns the suggested value moved up or down, on a coin flip, by a random step from 1 to
     * about a tenth of it. For $40 the step is (int)(4 × r) + 1, from 1 to 4, giving a limit of
     * 36..39 or 41..44; below $10 the step is always 1.
     */
    private Integer GetMaxMockBid(Integer SuggestedValue) {
    	double RandomNum = Math.random();
        int TheBid = (int)(((SuggestedValue * 0.10) - 1 + 1) * RandomNum) + 1;
        double flip = Math.random();
        
        if (flip > 0.5) {
        	TheBid = SuggestedValue + TheBid;
        } else {
        	TheBid = SuggestedValue - TheBid;
        }
        
    	return TheBid;
    }
    
    /**
     * Returns the array index behind a row: the Priority field for a numbered row, the row index
     * itself for an unnumbered one.
     */
    private Integer GetPriorityFromRow(Integer RowPosition) {
    	
    	Integer returnVal = 0;
    	
    	if (Integer.valueOf(ParseByLabel(LISTSRC.get(RowPosition).toString(),"Sub")) > 0) {
    		returnVal = Integer.parseInt(ParseByLabel(LISTSRC.get(RowPosition).toString(),"Priority"));
		} else {
			returnVal = RowPosition;
		}
    	
    	return returnVal;
    }
    
    /**
     * One round of the mock auction. It shows the standing bid; Make Bid passes the entered amount
     * to ConsiderMockBid, and Exit Bidding passes 0, which ConsiderMockBid reads as giving up. The
     * two methods call each other until the auction is settled.
     */
    private void AskMockAuction() {
    	//dialog box to ask for bid value
    	AlertDialog.Builder alert = new AlertDialog.Builder(this);

    	alert.setTitle("Mock Auction");
    	alert.setMessage("Bidding for " + ParseByLabel(PLAYERS[MockAuctionPlayer],"First") + " " + ParseByLabel(PLAYERS[MockAuctionPlayer],"Last") + " has gone up to $" + CurBid + ", enter your bid below or exit the bidding.");

    	// Set an EditText view to get user input 
    	final EditText input = new EditText(this);
    	// The default is one dollar above the standing bid, the smallest raise.
    	input.setText(String.valueOf(CurBid + 1));
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSelection(0, input.getText().toString().length());
    	alert.setView(input);

    	alert.setPositiveButton("Make Bid", new DialogInterface.OnClickListener() {
    	public void onClick(DialogInterface dialog, int whichButton) {
    	  String value = input.getText().toString().trim();
    	  // An empty field asks for the bid again.
    	  if (value.equals("")) { AskMockAuction(); return; }

    	  CurBid = Integer.parseInt(value);
    	  ConsiderMockBid();
    	  }
    	});

    	alert.setNegativeButton("Exit Bidding", new DialogInterface.OnClickListener() {
    	  public void onClick(DialogInterface dialog, int whichButton) {
    	    CurBid = 0;
    	    ConsiderMockBid();
    	  }
    	});

    	alert.show();
    }
    
    /**
     * Settles or continues the auction against the hidden MaxBid. A bid of 0, from Exit Bidding or
     * typed in, means the user quit, and the player goes to another team at MaxBid. A bid at or
     * above MaxBid wins, and below it the rival raises at random. With MaxBid 44, a bid of 40
     * leads to a new standing bid of 41 to 44.
     */
    private void ConsiderMockBid() {
    	if (CurBid == 0) {
    		//user cancelled, player goes to other user, refresh view and leave
    		CurBid = MaxBid;
    		Toast.makeText(getApplicationContext(), ParseByLabel(PLAYERS[MockAuctionPlayer],"First") + " " + ParseByLabel(PLAYERS[MockAuctionPlayer],"Last") + " was bought for $" + String.valueOf(CurBid), Toast.LENGTH_LONG).show();
        	RecordMockAuctionResult(false);
    	} else if (CurBid >= MaxBid) {
    		// A winning bid over the limit is recorded as MaxBid + 1, the least that beats the
    		// rival.
    		if (CurBid > MaxBid) { CurBid = MaxBid + 1;	}
        	Toast.makeText(getApplicationContext(), "YOU WON " + ParseByLabel(PLAYERS[MockAuctionPlayer],"First") + " " + ParseByLabel(PLAYERS[MockAuctionPlayer],"Last") + " for $" + CurBid, Toast.LENGTH_LONG).show();
    		RecordMockAuctionResult(true); 		
    	} else {
    		Integer BidRoom = MaxBid - CurBid;
    		double RandomNum = Math.random();
    		// (int)(room × r) + 1 lands in 1..room, so the rival never bids past MaxBid.
    		CurBid = CurBid + ((int)(((BidRoom - 1 + 1) * RandomNum) + 1));
    		AskMockAuction();
    	}
    }
    
    /**
     * Stores the outcome like a recorded auction (status 1 if the user won, else 3, with CurBid as
     * the price), then zeroes the mock fields and the nominee so nothing stays on the block, and
     * redraws with fresh totals.
     */
    private void RecordMockAuctionResult(boolean UserWon) {
    	//record result and refresh view
    	if (UserWon) {
    		DRAFTSTATUS[MockAuctionPlayer] = 1;
    	} else {
    		DRAFTSTATUS[MockAuctionPlayer] = 3;
    	}
    	AUCTIONACT[MockAuctionPlayer] = CurBid;
    	MockAuctionPlayer = 0;
    	CurBid = 0;
    	MaxBid = 0;
    	// A mock auction may run on the nominee, so the block is cleared whether or not one was
    	// set.
    	ActiveNomineePriority = 0;
    	ShowFullList(false);
    	RefreshAuctionStats();
    }
    

    
    /**
     * Returns the text after the first "label=" up to the next [. For [3]Priority=12[4]Sub=3[ and
     * the label Priority it returns 12. The match can fall inside a longer label that ends with
     * the same text, so the order of such labels in a record decides which value is found. A
     * missing label, or no [ after the value, throws StringIndexOutOfBoundsException.
     */
    private String ParseByLabel(String ArrayData,String label){
    	String tempstr = ArrayData;
    	tempstr = tempstr.substring(tempstr.indexOf(label+"="));
    	tempstr = tempstr.substring(label.length() + 1);
    	// Values are cut at the next [, so a value itself cannot contain [.
    	tempstr = tempstr.substring(0,tempstr.indexOf("["));
    	return tempstr;
    }
    
    /**
     * Holder kept in each row's tag so a recycled row reuses its child lookups; each getter finds
     * its view on first use and keeps it.
     */
    class ViewWrapper {
        View base;
        TextView pos_buttonlabel = null;
        TextView maintext = null;
        TextView status_iconlabel = null;
        ImageView pos_button = null;
        ImageView status_icon = null;

        ViewWrapper(View base) {
            this.base = base;
        }

        View getview() {return(base);}
        /**
         * The stat bar and player area are not cached; they are looked up from the row on every
         * call.
         */
        View getstatview() {return(base.findViewById(R.id.header_bar));}
        View getplayerview() {return(base.findViewById(R.id.PlayerView));}

        TextView getpos_buttonlabel() {
            if (pos_buttonlabel == null) {
                pos_buttonlabel = (TextView)base.findViewById(R.id.pos_buttonlabel);
            }

            return(pos_buttonlabel);
        }
        
        TextView getmaintext() {
            if (maintext == null) {
                maintext = (TextView)base.findViewById(R.id.maintext);
            }

            return(maintext);
        }
        
        TextView getstatus_iconlabel() {
            if (status_iconlabel == null) {
                status_iconlabel = (TextView)base.findViewById(R.id.status_iconlabel);
            }

            return(status_iconlabel);
        }
        
        ImageView getpos_button() {
            if (pos_button == null) {
                pos_button = (ImageView)base.findViewById(R.id.pos_button);
            }

            return(pos_button);
        }
        
        ImageView getstatus_icon() {
            if (status_icon == null) {
                status_icon = (ImageView)base.findViewById(R.id.status_icon);
            }

            return(status_icon);
        }
    }
    
    /**
     * Draws rows from LISTSRC, the list passed to ArrayAdapter as its data, so changes made to
     * that list and followed by notifyDataSetChanged appear on screen.
     */
    class PlayerAdapter extends ArrayAdapter {
        PlayerAdapter() {
            super(nextgenfantasyff2010paid.this, R.layout.listrow, LISTSRC);
        }

        /**
         * Recycles convertView with its ViewWrapper. Strings without [ are drawn as header or
         * heading rows; the rest are decoded as row records and drawn with position colors, name,
         * team, bye, a price in auction mode and a status icon. Each branch sets every child it
         * uses, because a recycled row still shows what its last use set.
         */
        public View getView(int position,View convertView,ViewGroup parent) {
        	
            View row=convertView;
            ViewWrapper wrapper=null;
			
            // A new row gets a fresh holder stored in its tag; a recycled one reads its holder
            // back.
            if (row == null) {
            	LayoutInflater inflater = getLayoutInflater();
                row = inflater.inflate(R.layout.listrow, parent, false);
                wrapper = new ViewWrapper(row);
                
                row.setTag(wrapper);
            } else {
                wrapper = (ViewWrapper)row.getTag();
            }

            // The header and headings contain no [, which is the test that they are not player
            // records.
            if (LISTSRC.get(position).toString().indexOf("[") < 0) {
          	  //must be line 1 or in-line headings (no [ or ])
          	  if (position == 0 & AuctionMode) {
          		// The auction header holds the budget lines, so it is twice the usual height.
          		wrapper.getview().getLayoutParams().height = 100;
          		wrapper.getplayerview().getLayoutParams().height = 100;
          	  } else {
          		wrapper.getview().getLayoutParams().height = 50;
          		wrapper.getplayerview().getLayoutParams().height = 50;
          	  }
          	  // Drawables and colors are looked up by name at run time, so every name built here
          	  // must exist as a resource.
          	  wrapper.getview().setBackgroundResource(getResources().getIdentifier("back_nonplayer", "drawable", ui_pointer.getPackageName()));
        		  
          	  // Clears the position chip and status, which a recycled player row may still show.
          	  wrapper.getpos_button().setImageDrawable(null);
        	  wrapper.getpos_buttonlabel().setText("");
        	
        	  wrapper.getmaintext().setText(LISTSRC.get(position).toString());
        	  wrapper.getmaintext().setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
              wrapper.getmaintext().getPaint().setShadowLayer(1.5f, 1f, 1f, 0xFF404040);
              wrapper.getmaintext().setTextSize(12);
        	  
        	  wrapper.getstatus_icon().setImageDrawable(null);
        	  wrapper.getstatus_iconlabel().setText("");
        	  
        	  wrapper.getstatview().setVisibility(View.GONE);
            } else {
          	  
          	  // A row with the stat bar shown is 100 tall, while the player area itself stays 50.
          	  if (showstats == 4) { wrapper.getview().getLayoutParams().height = 50;	} else { wrapper.getview().getLayoutParams().height = 100; }
          	  wrapper.getplayerview().getLayoutParams().height = 50;
          	  
           	  // Player is the array index; its Position builds the drawable and color names, so QB
           	  // looks up chiclet_button_qb.
           	  primary_position = ParseByLabel(PLAYERS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))],"Position");
        	  
        	  wrapper.getpos_button().setImageResource(getResources().getIdentifier("chiclet_button_" + primary_position.toLowerCase(), "drawable", ui_pointer.getPackageName()));
        	  wrapper.getpos_buttonlabel().setText(primary_position);
        	  wrapper.getpos_buttonlabel().setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_bold_" + primary_position.toLowerCase(), "color", ui_pointer.getPackageName())));
              
              // The Rank text is either the bare priority or "place (priority)", as written by
              // getLineDisplay.
              maintext = ParseByLabel(LISTSRC.get(position).toString(),"Rank");
              maintext = maintext + ". " + ParseByLabel(PLAYERS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))],"First");
              maintext = maintext + " " + ParseByLabel(PLAYERS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))],"Last");
              maintext = maintext + ", " + ParseByLabel(PLAYERS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))],"Team");
              maintext = maintext + " (" + ParseByLabel(PLAYERS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))],"Bye") + ")";
              
              wrapper.getmaintext().setTextSize(15);
        	  
              // Drafted rows (status 1 or 3) show the price paid in auction mode and the
              // position's background; undrafted rows show the suggested price on the plain
              // background.
              if ((DRAFTSTATUS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))] == 1) | (DRAFTSTATUS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))] == 3)) {
            	  
            	  if (AuctionMode) {
            		  maintext = maintext + " $" + AUCTIONACT[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))];
            		  wrapper.getmaintext().setTextSize(14);
            	  }
            	  
        		  // A drafted RB, for example, uses back_rb and the chiclet_soft_rb color.
        		  wrapper.getview().setBackgroundResource(getResources().getIdentifier("back_" + primary_position.toLowerCase(), "drawable", ui_pointer.getPackageName()));
        		  wrapper.getmaintext().setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + primary_position.toLowerCase(), "color", ui_pointer.getPackageName())));
                  wrapper.getmaintext().getPaint().setShadowLayer(0f,0f,0f,Color.BLACK);
                  
                  wrapper.getstatus_iconlabel().setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + primary_position.toLowerCase(), "color", ui_pointer.getPackageName())));
        	   } else {
        		   
        		   if (AuctionMode) {
           			maintext = maintext + " $" + AUCTIONPROJ[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))];
           			wrapper.getmaintext().setTextSize(14);
           		  }
        		   
        		   wrapper.getview().setBackgroundResource(getResources().getIdentifier("back_undrafted", "drawable", ui_pointer.getPackageName()));
        		   wrapper.getmaintext().setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_text_" + primary_position.toLowerCase(), "color", ui_pointer.getPackageName())));
                   wrapper.getmaintext().getPaint().setShadowLayer(1.5f, 1f, 1f, 0xFF404040);
                   wrapper.getstatus_iconlabel().setTextColor(getResources().getColor(getResources().getIdentifier("header_gray", "color", ui_pointer.getPackageName())));
        	   }
        	   
        	   // Each of the statuses 1 to 4 rewrites both the icon and its label, so nothing
        	   // carries over from a recycled row.
        	   if (DRAFTSTATUS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))] == 2) {
             	  wrapper.getstatus_icon().setImageDrawable(null);
             	  wrapper.getstatus_iconlabel().setText("");
               }
        	   
        	   if (DRAFTSTATUS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))] == 4) {
        		  wrapper.getstatus_icon().setImageResource(getResources().getIdentifier("star", "drawable", ui_pointer.getPackageName()));
             	  wrapper.getstatus_iconlabel().setText("Favorite");
              }
        	   
        	   if (DRAFTSTATUS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))] == 1) {
            	  wrapper.getstatus_icon().setImageResource(getResources().getIdentifier("player", "drawable", ui_pointer.getPackageName()));
            	  wrapper.getstatus_iconlabel().setText("Mine  ");
               }
        	   
        	   if (DRAFTSTATUS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))] == 3) {
            	  wrapper.getstatus_icon().setImageDrawable(null);
            	  wrapper.getstatus_iconlabel().setText("drafted");
               }
        	   
              // Checked last so the nominee's gavel replaces the status icon set above.
              if (ParseByLabel(LISTSRC.get(position).toString(),"Special").equals("Block")) {
            	  wrapper.getstatus_icon().setImageResource(getResources().getIdentifier("gavel", "drawable", ui_pointer.getPackageName()));
            	  wrapper.getstatus_iconlabel().setText("Block");
              }

              wrapper.getmaintext().setText(maintext);
              
              stats_CompleteView(wrapper.getstatview(),primary_position,DRAFTSTATUS[Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player"))],Integer.valueOf(ParseByLabel(LISTSRC.get(position).toString(),"Player")));

           }

           return(row);
        }
    }
    
    /**
     * Hides the stat bar when showstats is 4; otherwise repoints the shared handles at this row's
     * bar and fills the labels and two value rows by position. QB, RB, WR and TE, D, and K each
     * have a layout; K uses six columns and blanks the seventh. The text colors follow draft
     * status.
     */
    private void stats_CompleteView(View StatView,String Position, Integer draft_status,Integer player_index) {
    	
    	if (showstats == 4) {
      	  
      	  StatView.setVisibility(View.GONE);
    	    
    	      } else { //show stats
    	    	  
    	    	 StatView.setVisibility(View.VISIBLE);
    	    	  
    	    	 stats_SetHandles(StatView);
    	    	 
           	  // Both value rows are read from STATPREV and STATPROJ at player_index, so those
           	  // arrays must stay aligned with PLAYERS, which both sorts keep by swapping them
           	  // together.
           	  if (Position.equals("QB")) {
           		  
           		  tv_headerbar_stat1_label.setText("C/A");
           		  tv_headerbar_stat2_label.setText("YDS");
           		  tv_headerbar_stat3_label.setText("TD");
           		  tv_headerbar_stat4_label.setText("INT");
           		  tv_headerbar_stat5_label.setText("rYDS");
           		  tv_headerbar_stat6_label.setText("TD");
           		  tv_headerbar_stat7_label.setText("PTS");
           		  
           		  //previous season data
           		  tv_headerbar_stat1_val1.setText(ParseByLabel(STATPREV[player_index],"C/A"));
           		  tv_headerbar_stat2_val1.setText(ParseByLabel(STATPREV[player_index],"YDS"));
           		  tv_headerbar_stat3_val1.setText(ParseByLabel(STATPREV[player_index],"TD"));
           		  tv_headerbar_stat4_val1.setText(ParseByLabel(STATPREV[player_index],"INT"));
           		  tv_headerbar_stat5_val1.setText(ParseByLabel(STATPREV[player_index],"rYDS"));
           		  // The second touchdown column is the rushing touchdowns, "rTD", in both rows.
           		  tv_headerbar_stat6_val1.setText(ParseByLabel(STATPREV[player_index],"rTD"));
           		  tv_headerbar_stat7_val1.setText(ParseByLabel(STATPREV[player_index],"PTS"));
           		  
           		  //projected data
           		  tv_headerbar_stat1_val2.setText(ParseByLabel(STATPROJ[player_index],"C/A"));
           		  tv_headerbar_stat2_val2.setText(ParseByLabel(STATPROJ[player_index],"YDS"));
           		  tv_headerbar_stat3_val2.setText(ParseByLabel(STATPROJ[player_index],"TD"));
           		  tv_headerbar_stat4_val2.setText(ParseByLabel(STATPROJ[player_index],"INT"));
           		  tv_headerbar_stat5_val2.setText(ParseByLabel(STATPROJ[player_index],"rYDS"));
           		  tv_headerbar_stat6_val2.setText(ParseByLabel(STATPROJ[player_index],"rTD"));
           		  tv_headerbar_stat7_val2.setText(ParseByLabel(STATPROJ[player_index],"PTS"));
           		  
           	  }
           	  
           	  if (Position.equals("RB")) {
           		  
           		  tv_headerbar_stat1_label.setText("RUN");
           		  tv_headerbar_stat2_label.setText("YDS");
           		  tv_headerbar_stat3_label.setText("TD");
           		  tv_headerbar_stat4_label.setText("REC");
           		  tv_headerbar_stat5_label.setText("YDS");
           		  tv_headerbar_stat6_label.setText("TD");
           		  tv_headerbar_stat7_label.setText("PTS");
           		  
           		  //previous season data
           		  tv_headerbar_stat1_val1.setText(ParseByLabel(STATPREV[player_index],"RUSH"));
           		  tv_headerbar_stat2_val1.setText(ParseByLabel(STATPREV[player_index],"YDS"));
           		  tv_headerbar_stat3_val1.setText(ParseByLabel(STATPREV[player_index],"TD"));
           		  tv_headerbar_stat4_val1.setText(ParseByLabel(STATPREV[player_index],"REC"));
           		  tv_headerbar_stat5_val1.setText(ParseByLabel(STATPREV[player_index],"rYDS"));
           		  tv_headerbar_stat6_val1.setText(ParseByLabel(STATPREV[player_index],"rTD"));
           		  tv_headerbar_stat7_val1.setText(ParseByLabel(STATPREV[player_index],"PTS"));
           		  
           		  //projected data
           		  tv_headerbar_stat1_val2.setText(ParseByLabel(STATPROJ[player_index],"RUSH"));
           		  tv_headerbar_stat2_val2.setText(ParseByLabel(STATPROJ[player_index],"YDS"));
           		  tv_headerbar_stat3_val2.setText(ParseByLabel(STATPROJ[player_index],"TD"));
           		  tv_headerbar_stat4_val2.setText(ParseByLabel(STATPROJ[player_index],"REC"));
           		  tv_headerbar_stat5_val2.setText(ParseByLabel(STATPROJ[player_index],"rYDS"));
           		  tv_headerbar_stat6_val2.setText(ParseByLabel(STATPROJ[player_index],"rTD"));
           		  tv_headerbar_stat7_val2.setText(ParseByLabel(STATPROJ[player_index],"PTS"));
           		  
           	  }
           	  
           	  // WR and TE share one layout; their rushing columns read the RunYDS and RunTD
           	  // labels.
           	  if ((Position.equals("WR")) | (Position.equals("TE"))) {
           		  
           		  tv_headerbar_stat1_label.setText("TAR");
           		  tv_headerbar_stat2_label.setText("REC");
           		  tv_headerbar_stat3_label.setText("YDS");
           		  tv_headerbar_stat4_label.setText("TD");
           		  tv_headerbar_stat5_label.setText("rYDS");
           		  tv_headerbar_stat6_label.setText("TD");
           		  tv_headerbar_stat7_label.setText("PTS");
           		  
           		  //previous season data
           		  tv_headerbar_stat1_val1.setText(ParseByLabel(STATPREV[player_index],"TAR"));
           		  tv_headerbar_stat2_val1.setText(ParseByLabel(STATPREV[player_index],"REC"));
           		  tv_headerbar_stat3_val1.setText(ParseByLabel(STATPREV[player_index],"YDS"));
           		  tv_headerbar_stat4_val1.setText(ParseByLabel(STATPREV[player_index],"TD"));
           		  tv_headerbar_stat5_val1.setText(ParseByLabel(STATPREV[player_index],"RunYDS"));
           		  tv_headerbar_stat6_val1.setText(ParseByLabel(STATPREV[player_index],"RunTD"));
           		  tv_headerbar_stat7_val1.setText(ParseByLabel(STATPREV[player_index],"PTS"));
           		  
           		  //projected data
           		  tv_headerbar_stat1_val2.setText(ParseByLabel(STATPROJ[player_index],"TAR"));
           		  tv_headerbar_stat2_val2.setText(ParseByLabel(STATPROJ[player_index],"REC"));
           		  tv_headerbar_stat3_val2.setText(ParseByLabel(STATPROJ[player_index],"YDS"));
           		  tv_headerbar_stat4_val2.setText(ParseByLabel(STATPROJ[player_index],"TD"));
           		  tv_headerbar_stat5_val2.setText(ParseByLabel(STATPROJ[player_index],"RunYDS"));
           		  tv_headerbar_stat6_val2.setText(ParseByLabel(STATPROJ[player_index],"RunTD"));
           		  tv_headerbar_stat7_val2.setText(ParseByLabel(STATPROJ[player_index],"PTS"));
           		  
           	  }
           	  
           	  // Defense columns read sacks, interceptions, fumble recoveries, touchdowns, points
           	  // and yards allowed, and points.
           	  if (Position.equals("D")) {
           		  
           		  tv_headerbar_stat1_label.setText("SCK");
           		  tv_headerbar_stat2_label.setText("INT");
           		  tv_headerbar_stat3_label.setText("FR");
           		  tv_headerbar_stat4_label.setText("TD");
           		  tv_headerbar_stat5_label.setText("PA");
           		  tv_headerbar_stat6_label.setText("YA");
           		  tv_headerbar_stat7_label.setText("PTS");
           		  
           		  //previous season data
           		  tv_headerbar_stat1_val1.setText(ParseByLabel(STATPREV[player_index],"SCK"));
           		  tv_headerbar_stat2_val1.setText(ParseByLabel(STATPREV[player_index],"INT"));
           		  tv_headerbar_stat3_val1.setText(ParseByLabel(STATPREV[player_index],"FR"));
           		  tv_headerbar_stat4_val1.setText(ParseByLabel(STATPREV[player_index],"TD"));
           		  tv_headerbar_stat5_val1.setText(ParseByLabel(STATPREV[player_index],"PA"));
           		  tv_headerbar_stat6_val1.setText(ParseByLabel(STATPREV[player_index],"YA"));
           		  tv_headerbar_stat7_val1.setText(ParseByLabel(STATPREV[player_index],"PTS"));
           		  
           		  //projected data
           		  tv_headerbar_stat1_val2.setText(ParseByLabel(STATPROJ[player_index],"SCK"));
           		  tv_headerbar_stat2_val2.setText(ParseByLabel(STATPROJ[player_index],"INT"));
           		  tv_headerbar_stat3_val2.setText(ParseByLabel(STATPROJ[player_index],"FR"));
           		  tv_headerbar_stat4_val2.setText(ParseByLabel(STATPROJ[player_index],"TD"));
           		  tv_headerbar_stat5_val2.setText(ParseByLabel(STATPROJ[player_index],"PA"));
           		  tv_headerbar_stat6_val2.setText(ParseByLabel(STATPROJ[player_index],"YA"));
           		  tv_headerbar_stat7_val2.setText(ParseByLabel(STATPROJ[player_index],"PTS"));
           		  
           	  }
           	  
           	  if (Position.equals("K")) {
           		  
           		  // Kicker column headings are shorter than the labels read below, 1-39 and 40-49.
           		  tv_headerbar_stat1_label.setText("39-");
           		  tv_headerbar_stat2_label.setText("40+");
           		  tv_headerbar_stat3_label.setText("50+");
           		  tv_headerbar_stat4_label.setText("TOT");
           		  tv_headerbar_stat5_label.setText("XP");
           		  tv_headerbar_stat6_label.setText("PTS");
           		  tv_headerbar_stat7_label.setText("");
           		  
           		  //previous season data
           		  tv_headerbar_stat1_val1.setText(ParseByLabel(STATPREV[player_index],"1-39"));
           		  tv_headerbar_stat2_val1.setText(ParseByLabel(STATPREV[player_index],"40-49"));
           		  tv_headerbar_stat3_val1.setText(ParseByLabel(STATPREV[player_index],"50+"));
           		  tv_headerbar_stat4_val1.setText(ParseByLabel(STATPREV[player_index],"TOT"));
           		  tv_headerbar_stat5_val1.setText(ParseByLabel(STATPREV[player_index],"XP"));
           		  tv_headerbar_stat6_val1.setText(ParseByLabel(STATPREV[player_index],"PTS"));
           		  tv_headerbar_stat7_val1.setText("");
           		  
           		  //projected data
           		  tv_headerbar_stat1_val2.setText(ParseByLabel(STATPROJ[player_index],"1-39"));
           		  tv_headerbar_stat2_val2.setText(ParseByLabel(STATPROJ[player_index],"40-49"));
           		  tv_headerbar_stat3_val2.setText(ParseByLabel(STATPROJ[player_index],"50+"));
           		  tv_headerbar_stat4_val2.setText(ParseByLabel(STATPROJ[player_index],"TOT"));
           		  tv_headerbar_stat5_val2.setText(ParseByLabel(STATPROJ[player_index],"XP"));
           		  tv_headerbar_stat6_val2.setText(ParseByLabel(STATPROJ[player_index],"PTS"));
           		  tv_headerbar_stat7_val2.setText("");
           		  
           	  }
           	  
           	  // Fixed labels for the previous-season row and the projection row.
           	  tv_headerbar_statrow1_label.setText("2012");
           	  tv_headerbar_statrow2_label.setText("Proj");
           	  
           	  // Drafted players get the position's soft color; the else branch sets white back,
           	  // because the bar may be reused from a drafted row.
           	  if ((draft_status == 1) | (draft_status == 3)) {
           		  
           		  tv_headerbar_stat1_label.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat1_val1.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat1_val2.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat2_label.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat2_val1.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat2_val2.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat3_label.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat3_val1.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat3_val2.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat4_label.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat4_val1.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat4_val2.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat5_label.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat5_val1.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat5_val2.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat6_label.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat6_val1.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat6_val2.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat7_label.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat7_val1.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat7_val2.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_statrow1_label.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
           		  tv_headerbar_statrow2_label.setTextColor(getResources().getColor(getResources().getIdentifier("chiclet_soft_" + Position.toLowerCase(), "color", ui_pointer.getPackageName())));
              		  
           	  } else { //reset back to white
           		  
           		  tv_headerbar_stat1_label.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat1_val1.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat1_val2.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat2_label.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat2_val1.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat2_val2.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat3_label.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat3_val1.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat3_val2.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat4_label.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat4_val1.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat4_val2.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat5_label.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat5_val1.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat5_val2.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat6_label.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat6_val1.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat6_val2.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_stat7_label.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat7_val1.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_stat7_val2.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  
           		  tv_headerbar_statrow1_label.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
           		  tv_headerbar_statrow2_label.setTextColor(getResources().getColor(getResources().getIdentifier("header_white", "color", ui_pointer.getPackageName())));
              		  
           	  }

    	      }
    }
    
    /**
     * Looks up all 23 text views of one stat bar (seven columns of three plus two row labels) and
     * stores them in the fields, replacing the handles of the previous row.
     */
    private void stats_SetHandles(View PlayerView) {
    	
    	tv_headerbar_stat1_label = (TextView)PlayerView.findViewById(R.id.header_bar_stat1_label);
  	  	tv_headerbar_stat1_val1 = (TextView)PlayerView.findViewById(R.id.header_bar_stat1_val1);
  	  	tv_headerbar_stat1_val2 = (TextView)PlayerView.findViewById(R.id.header_bar_stat1_val2);
  	  	
  	  	tv_headerbar_stat2_label = (TextView)PlayerView.findViewById(R.id.header_bar_stat2_label);
	  	tv_headerbar_stat2_val1 = (TextView)PlayerView.findViewById(R.id.header_bar_stat2_val1);
	  	tv_headerbar_stat2_val2 = (TextView)PlayerView.findViewById(R.id.header_bar_stat2_val2);
  	  	
  	  	tv_headerbar_stat3_label = (TextView)PlayerView.findViewById(R.id.header_bar_stat3_label);
	  	tv_headerbar_stat3_val1 = (TextView)PlayerView.findViewById(R.id.header_bar_stat3_val1);
	  	tv_headerbar_stat3_val2 = (TextView)PlayerView.findViewById(R.id.header_bar_stat3_val2);
  	  	
  	  	tv_headerbar_stat4_label = (TextView)PlayerView.findViewById(R.id.header_bar_stat4_label);
	  	tv_headerbar_stat4_val1 = (TextView)PlayerView.findViewById(R.id.header_bar_stat4_val1);
	  	tv_headerbar_stat4_val2 = (TextView)PlayerView.findViewById(R.id.header_bar_stat4_val2);
  	  	
  	  	tv_headerbar_stat5_label = (TextView)PlayerView.findViewById(R.id.header_bar_stat5_label);
	  	tv_headerbar_stat5_val1 = (TextView)PlayerView.findViewById(R.id.header_bar_stat5_val1);
	  	tv_headerbar_stat5_val2 = (TextView)PlayerView.findViewById(R.id.header_bar_stat5_val2);
  	  	
  	  	tv_headerbar_stat6_label = (TextView)PlayerView.findViewById(R.id.header_bar_stat6_label);
	  	tv_headerbar_stat6_val1 = (TextView)PlayerView.findViewById(R.id.header_bar_stat6_val1);
	  	tv_headerbar_stat6_val2 = (TextView)PlayerView.findViewById(R.id.header_bar_stat6_val2);
  	  	
  	  	tv_headerbar_stat7_label = (TextView)PlayerView.findViewById(R.id.header_bar_stat7_label);
	  	tv_headerbar_stat7_val1 = (TextView)PlayerView.findViewById(R.id.header_bar_stat7_val1);
	  	tv_headerbar_stat7_val2 = (TextView)PlayerView.findViewById(R.id.header_bar_stat7_val2);
	  	
	  	tv_headerbar_statrow1_label = (TextView)PlayerView.findViewById(R.id.header_bar_statrow1_label);
  	  	tv_headerbar_statrow2_label = (TextView)PlayerView.findViewById(R.id.header_bar_statrow2_label);
    }

}
