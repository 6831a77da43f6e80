/*
 * Exercises each job of the cheat-sheet activity end to end through Driver, which launches the
 * activity under Robolectric, answers its dialogs, fires menu items, taps and long-presses, and
 * reads the rendered list rows. Each test starts from a fresh launch, answers the opening mode
 * question for draft or auction, acts, then checks row text, status words, toasts and dialog
 * contents. Row 0 of the list holds a header line (the usage hint in draft mode, the budget and
 * roster summary in auction mode), so player rows are counted from 1, as countStatus at the end
 * also does.
 */
package com.seldalio.ff2010paid;

import static com.seldalio.ff2010paid.Driver.NO;
import static com.seldalio.ff2010paid.Driver.YES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One test a job of the cheat sheet, driven through the activity as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /** The start test: the app launches, asks for the mode and shows the ranked sheet. */
    @Test
    public void startsInDraftModeWithRankedRows() {
        // Launching without Driver.draft leaves the mode question open so its title can be checked
        // before it is answered.
        Driver d = new Driver().launch();
        assertEquals("Use Auction Mode?", d.dialogTitle());
        d.button(NO);
        // 42 rows are the header plus 41 players; the six position lists in
        // positionListsShowOnlyThatPosition add up to the same 41 (5 + 13 + 11 + 4 + 4 + 4).
        assertEquals(42, d.rows());
        assertEquals("Tap player to cycle status, Tap Menu for features and help", d.row(0));
        // A player line in Top 300 is the overall rank, name, team and a figure in parentheses,
        // with no dollar amount in draft mode.
        assertEquals("1. Marcus Hale, MIN (6)", d.row(1));
        assertEquals("2. Dorian Pryce, HOU (8)", d.row(2));
        assertEquals("RB", d.text(1, R.id.pos_buttonlabel));
        // A player nobody has touched shows an empty status word.
        assertEquals("", d.status(1));
    }

    @Test
    public void auctionSetupScalesPricesToTheLeague() {
        Driver d = new Driver().launch();
        d.button(YES);
        // An empty answer to the first setup question does not advance; the title check shows the
        // teams question is still up afterwards.
        d.answer("", YES);
        assertEquals("Number of Teams", d.dialogTitle());
        // The three setup answers go in the order teams, roster size, budget: 12 teams, 16 slots,
        // $300.
        d.answer("12", YES);
        d.answer("16", YES);
        d.answer("300", YES);
        // Base 58 for $10 a roster slot; this league has $18.75 a slot: 58 / 10 * 18.75 = 108.75.
        assertEquals("1. Marcus Hale, MIN (6) $109", d.row(1));
        // Max bid is what is left minus $1 for each other open slot: 300 − (16 − 1) = 285.
        assertTrue(d.row(0), d.row(0).contains("Me: $0/$300, $300 left, $285 max bid"));
        assertTrue(d.row(0), d.row(0).contains("(0/16)"));
    }

    @Test
    public void tapCyclesStatusAndFindsThePlayerInAFilteredList() {
        Driver d = Driver.draft();
        // Four taps walk the status through a full cycle back to empty, so row 1 ends untouched;
        // the "Mine" label carries two trailing spaces.
        String[] cycle = {"drafted", "Mine  ", "Favorite", ""};
        for (String expected : cycle) {
            d.tap(1);
            assertEquals(expected, d.status(1));
        }
        d.menu(R.id.menu_filter_qb);
        // In a position list the line starts with the position rank and then the overall rank in
        // parentheses: second QB, 15th overall.
        assertEquals("2 (15). Simon Archer, NO (10)", d.row(2));
        d.tap(2);
        assertEquals("drafted", d.status(2));
        // Back in Top 300, the drafted mark sits on row 15, the overall rank shown in the QB list,
        // while row 7 (the first QB) stays empty, so the tap landed on the right player.
        d.menu(R.id.menu_sort_by_priority);
        assertEquals("drafted", d.status(15));
        assertEquals("", d.status(7));
    }

    @Test
    public void top300ReturnsToTheFullList() {
        Driver d = Driver.draft();
        d.menu(R.id.menu_filter_k);
        // The sort-by-priority item is what returns to Top 300, here from the K list.
        d.menu(R.id.menu_sort_by_priority);
        assertEquals("Changed to Top 300", d.toast());
        assertEquals(42, d.rows());
        assertEquals("11. Grant Whitlow, NE (11)", d.row(11));
    }

    @Test
    public void positionListsShowOnlyThatPosition() {
        Driver d = Driver.draft();
        int[] menus = {R.id.menu_filter_qb, R.id.menu_filter_rb, R.id.menu_filter_wr, R.id.menu_filter_te,
                R.id.menu_filter_k, R.id.menu_filter_dst};
        String[] positions = {"QB", "RB", "WR", "TE", "K", "D"};
        int[] counts = {5, 13, 11, 4, 4, 4};
        for (int p = 0; p < menus.length; p++) {
            d.menu(menus[p]);
            assertEquals("Changed to " + positions[p] + " List", d.toast());
            // Each position list has its player count plus the header row.
            assertEquals(counts[p] + 1, d.rows());
            for (int row = 1; row < d.rows(); row++) {
                assertEquals(positions[p], d.text(row, R.id.pos_buttonlabel));
                // Position ranks in a filtered list restart at 1 and follow the row number.
                assertTrue(d.row(row), d.row(row).startsWith(row + " ("));
            }
        }
        d.menu(R.id.menu_filter_dst);
        // The first defense in the D list is 31st overall.
        assertEquals("1 (31). Chicago Defense, CHI (8)", d.row(1));
    }

    @Test
    public void myTeamAndMyQueueShowOnlyTheirPlayers() {
        Driver d = Driver.draft();
        // Two taps make row 1 Mine; three taps on row 2 make it Favorite.
        d.tap(1);
        d.tap(1);
        for (int i = 0; i < 3; i++) {
            d.tap(2);
        }
        d.menu(R.id.menu_myteam);
        // My Team lists only the Mine player and My Queue only the Favorite, each after the header
        // row.
        assertEquals(2, d.rows());
        assertEquals("1 (1). Marcus Hale, MIN (6)", d.row(1));
        d.menu(R.id.menu_myqueue);
        assertEquals(2, d.rows());
        assertEquals("1 (2). Dorian Pryce, HOU (8)", d.row(1));
    }

    @Test
    public void nameSearchMatchesFirstLastAndAcrossTheSpace() {
        Driver d = Driver.draft();
        // Matching ignores case and runs over the whole name, so "n Pry" matches across the space
        // between first and last name.
        String[] searches = {"dorian", "PRYCE", "n Pry"};
        for (String search : searches) {
            d.menu(R.id.search_name);
            d.answer(search, YES);
            assertEquals("Found 1 result", d.toast());
            assertEquals("1 (2). Dorian Pryce, HOU (8)", d.row(1));
        }
        d.menu(R.id.search_name);
        d.answer("Nobody", YES);
        assertEquals("Found 0 results", d.toast());
        // With no match only the header row is left.
        assertEquals(1, d.rows());
    }

    @Test
    public void randomPicksInDraftModeMarkThatManyGone() {
        Driver d = Driver.draft();
        // Row 5 is marked drafted by hand first, so the final count of 4 is that player plus the 3
        // random picks.
        d.tap(5);
        d.menu(R.id.menu_mock_picks);
        d.answer("", YES);
        d.menu(R.id.menu_mock_picks);
        // After the empty answer, the reopened question offers 1 as its default.
        assertEquals("1", d.dialogInput());
        d.answer("3", YES);
        // Random picks only change statuses; no rows are removed.
        assertEquals(42, d.rows());
        assertEquals(4, countStatus(d, "drafted"));
    }

    @Test
    public void randomNominationPutsOnePlayerOnTheBlock() {
        Driver d = Driver.auction("10", "20", "200");
        // In auction mode the same menu item nominates one random player instead of drafting, and
        // the nominee view shows that player in row 1 with the Block status.
        d.menu(R.id.menu_mock_picks);
        assertTrue(d.toast(), d.toast().endsWith(" was nominated.  Long-press to run mock auction when ready."));
        assertEquals("Block", d.status(1));
        d.menu(R.id.menu_mock_picks);
        // A second nomination is refused while a player is on the block.
        assertTrue(d.toast(), d.toast().startsWith("Can't choose a nominee with a player currently ON THE BLOCK."));
    }

    @Test
    public void showStatsAddsTheStatBarWithThePositionsFigures() {
        Driver d = Driver.draft();
        // The stat bar starts hidden on every row.
        assertEquals(View.GONE, d.view(1).findViewById(R.id.header_bar).getVisibility());
        d.menu(R.id.menu_show_Stats);
        View row = d.view(1);
        assertEquals(View.VISIBLE, row.findViewById(R.id.header_bar).getVisibility());
        // Showing stats also sets the row height to 100.
        assertEquals(100, row.getLayoutParams().height);
        // Only part of the bar is checked here: four label-and-two-value cells and the two row
        // labels, read from the RB in row 1.
        int[][] cells = {
            {R.id.header_bar_stat1_label, R.id.header_bar_stat1_val1, R.id.header_bar_stat1_val2},
            {R.id.header_bar_stat2_label, R.id.header_bar_stat2_val1, R.id.header_bar_stat2_val2},
            {R.id.header_bar_stat5_label, R.id.header_bar_stat5_val1, R.id.header_bar_stat5_val2},
            {R.id.header_bar_stat7_label, R.id.header_bar_stat7_val1, R.id.header_bar_stat7_val2},
            {R.id.header_bar_statrow1_label, R.id.header_bar_statrow2_label}};
        String[][] expected = {{"RUN", "306", "329"}, {"YDS", "1134", "1518"}, {"YDS", "342", "334"},
            {"PTS", "213", "259"}, {"2012", "Proj"}};
        for (int c = 0; c < cells.length; c++) {
            for (int v = 0; v < cells[c].length; v++) {
                assertEquals(expected[c][v], d.text(1, cells[c][v]));
            }
        }
        // The same menu item hides the bar again.
        d.menu(R.id.menu_show_Stats);
        assertEquals(View.GONE, d.view(1).findViewById(R.id.header_bar).getVisibility());
    }

    @Test
    public void showHideDraftedTogglesDraftedPlayers() {
        Driver d = Driver.draft();
        d.tap(1);
        d.menu(R.id.menu_toggle_show_drafted);
        assertEquals("Top 300 without drafted players", d.toast());
        // Hiding drafted removes row 1's player, so the rank-2 player moves up and his overall
        // rank is shown in parentheses, as in the filtered lists.
        assertEquals(41, d.rows());
        assertEquals("1 (2). Dorian Pryce, HOU (8)", d.row(1));
        d.menu(R.id.menu_toggle_show_drafted);
        assertEquals(42, d.rows());
        // Showing drafted again brings the row back with its status kept.
        assertEquals("drafted", d.status(1));
    }

    @Test
    public void changeRankingMovesThePlayerAboveTheTappedOne() {
        Driver d = Driver.draft();
        d.longPress(0, R.id.player_rerank);
        // A rerank on the header row opens nothing; the latest dialog is still the answered mode
        // question.
        assertFalse(d.dialog().isShowing());
        d.longPress(10, R.id.player_rerank);
        // In draft mode the rerank dialog only confirms; the next tap picks the player to insert
        // before.
        assertTrue(d.dialogMessage(), d.dialogMessage().startsWith("Click the player you want to insert Dante Mercer BEFORE"));
        d.button(YES);
        d.tap(4);
        // Inserting before row 4 shifts the former rows 4 to 9 down one, while row 11 and below
        // keep their places.
        assertEquals("4. Dante Mercer, DAL (5)", d.row(4));
        assertEquals("5. Tobias Fenn, KC (7)", d.row(5));
        assertEquals("10. Owen Tate, SF (9)", d.row(10));
        assertEquals("11. Grant Whitlow, NE (11)", d.row(11));
        // Moving a player before himself leaves the order unchanged.
        d.longPress(4, R.id.player_rerank);
        d.button(YES);
        d.tap(4);
        assertEquals("4. Dante Mercer, DAL (5)", d.row(4));
        assertEquals("5. Tobias Fenn, KC (7)", d.row(5));
        // Pausing writes the draft to default shared preferences, keyed by the player's name with
        // the space removed.
        d.controller.pause();
        // His own base value is kept with him: 36, not the 49 of the player he moved above.
        assertEquals("2$0^36@4", PreferenceManager.getDefaultSharedPreferences(d.activity).getString("DanteMercer", ""));
    }

    @Test
    public void changeAuctionValueResortsByDollars() {
        Driver d = Driver.auction("10", "20", "200");
        d.longPress(3, R.id.player_rerank);
        // In auction mode rerank asks for a dollar value instead, prefilled with the current one
        // ($52).
        assertEquals("52", d.dialogInput());
        d.answer("60", YES);
        // $60 puts Calvin Ruiz above Marcus Hale's $58, so the list is re-sorted by dollars.
        assertEquals("1. Calvin Ruiz, DET (5) $60", d.row(1));
        assertEquals("2. Marcus Hale, MIN (6) $58", d.row(2));
    }

    @Test
    public void nominateOpensTheNomineeViewAndAgainUnNominates() {
        Driver d = Driver.auction("10", "20", "200");
        // Two taps make Marcus Hale Mine, so he cannot be nominated.
        d.tap(1);
        d.tap(1);
        d.longPress(1, R.id.player_nominate);
        assertEquals("Can't nominate player already marked as GONE or MINE.", d.toast());
        d.longPress(4, R.id.player_nominate);
        // The nominee view keeps the nominee's overall rank on row 1, then the user's own RBs, the
        // next ten best available RBs, and the available Top 300.
        assertEquals("4. Tobias Fenn, KC (7) $49", d.row(1));
        assertEquals("Block", d.status(1));
        assertEquals("--- RBs on Your Team ---", d.row(2));
        // Marcus Hale shows $0 because he was marked Mine by tapping, with no price recorded.
        assertEquals("1 (1). Marcus Hale, MIN (6) $0", d.row(3));
        assertEquals("--- Next 10 Best RBs ---", d.row(4));
        assertEquals("1 (2). Dorian Pryce, HOU (8) $55", d.row(5));
        // Ten RB rows run from 5 to 14, each numbered by position with its overall rank in
        // parentheses.
        assertEquals("10 (29). Abe Renner, TEN (11) $9", d.row(14));
        assertEquals("--- Available Top 300 ---", d.row(15));
        assertEquals("1 (2). Dorian Pryce, HOU (8) $55", d.row(16));
        d.tap(2);
        assertEquals("Long-press nominated player to complete auction or undo nomination.", d.toast());
        // While a player is nominated, taps on other rows only show a hint and change nothing.
        d.tap(5);
        assertEquals("Long-press nominated player to complete auction or undo nomination.", d.toast());
        // A second nominate on the nominee undoes the nomination and restores the full list with
        // the player free again.
        d.longPress(1, R.id.player_nominate);
        assertEquals(42, d.rows());
        assertEquals("4. Tobias Fenn, KC (7) $49", d.row(4));
        assertEquals("", d.status(4));
    }

    @Test
    public void recordAuctionResultUpdatesRowAndHeader() {
        Driver d = Driver.auction("10", "20", "200");
        d.longPress(1, R.id.player_record_auction);
        assertEquals("What was the winning bid for Marcus Hale?", d.dialogMessage());
        // The bid input is prefilled with the list price; Yes records the player as Mine and No as
        // taken by another team.
        assertEquals("58", d.dialogInput());
        d.answer("61", YES);
        assertEquals("1. Marcus Hale, MIN (6) $61", d.row(1));
        assertEquals("Mine  ", d.status(1));
        d.longPress(2, R.id.player_record_auction);
        d.answer("66", NO);
        assertEquals("2. Dorian Pryce, HOU (8) $66", d.row(2));
        assertEquals("drafted", d.status(2));
        String header = d.row(0);
        // Me has $200 − 61 = 139 left, and the max bid keeps $1 for each of the other 18 open
        // slots: 139 − 18 = 121.
        assertTrue(header, header.contains("Me: $61/$200, $139 left, $121 max bid"));
        // The others' $66 over 10 teams is 6.6, shown as 7; one player over 10 teams rounds to 0.
        assertTrue(header, header.contains("Avg: $7/$200, $193 left, $174 max bid"));
        // Marcus Hale is an RB, so Me counts one rb; Dorian Pryce went to another team and does
        // not count.
        assertTrue(header, header.contains("Me: 0qb-1rb-0wr-0te-0k-0dst (1/20)"));
        assertTrue(header, header.contains("Avg: 0qb-0rb-0wr-0te-0k-0dst (0/20)"));
        // $127 spent on players listed at $113.
        assertTrue(header, header.contains("Spending Trend: 112% of list price"));
    }

    @Test
    public void mockAuctionWinsAtTheCappedPriceOrGoesToSomeoneElse() {
        Driver d = Driver.auction("10", "20", "200");
        // The header row offers no mock auction, so no dialog opens.
        d.longPress(0, R.id.player_mock_auction);
        assertFalse(d.dialog().isShowing());
        d.longPress(1, R.id.player_mock_auction);
        assertEquals("Bidding for Marcus Hale has gone up to $49, enter your bid below or exit the bidding.", d.dialogMessage());
        // A bid of 1000 is above any hidden maximum, so the user wins.
        d.answer("1000", YES);
        // The hidden maximum is the value moved by 1 to 6 either way; a bid above it pays the maximum + 1.
        int price = Integer.parseInt(d.toast().replaceFirst("^YOU WON Marcus Hale for \\$", ""));
        // With a value of 58, a hidden maximum of 52 to 57 or 59 to 64 makes the price 53 to 65;
        // 59 cannot occur because the maximum is never 58.
        assertTrue(String.valueOf(price), price >= 53 && price <= 65 && price != 59);
        assertEquals("1. Marcus Hale, MIN (6) $" + price, d.row(1));
        assertEquals("Mine  ", d.status(1));
        d.longPress(2, R.id.player_mock_auction);
        // No leaves the bidding, and another team buys the player at its hidden maximum: 55 moved
        // by 1 to 6 gives 49 to 61, never 55.
        d.button(NO);
        int sold = Integer.parseInt(d.toast().replaceFirst("^Dorian Pryce was bought for \\$", ""));
        assertTrue(String.valueOf(sold), sold >= 49 && sold <= 61 && sold != 55);
        assertEquals("2. Dorian Pryce, HOU (8) $" + sold, d.row(2));
        assertEquals("drafted", d.status(2));
    }

    @Test
    public void resetDraftFreesEveryPlayerAndAsksTheModeAgain() {
        Driver d = Driver.draft();
        d.tap(1);
        d.tap(3);
        d.tap(3);
        d.menu(R.id.menu_reset_draft);
        // Reset Draft first asks for confirmation.
        assertEquals("Reset Draft", d.dialogTitle());
        d.button(YES);
        assertEquals("Use Auction Mode?", d.dialogTitle());
        d.button(NO);
        // After the reset, with draft mode chosen again, no player is drafted or Mine.
        assertEquals(0, countStatus(d, "drafted") + countStatus(d, "Mine  "));
    }

    @Test
    public void resetRankingsRestoresTheDataOrder() {
        Driver d = Driver.draft();
        d.longPress(10, R.id.player_rerank);
        d.button(YES);
        d.tap(4);
        d.menu(R.id.menu_reset_rankings);
        d.button(YES);
        // Reset Rankings undoes the earlier move of Dante Mercer before Tobias Fenn and restores
        // the data order.
        assertEquals("4. Tobias Fenn, KC (7)", d.row(4));
        assertEquals("10. Dante Mercer, DAL (5)", d.row(10));
    }

    @Test
    public void helpShowsTheDraftOrAuctionHelp() {
        Driver d = Driver.draft();
        d.menu(R.id.menu_help);
        assertEquals("Fantasy Football Cheat Sheet Help", d.dialogTitle());
        assertTrue(d.dialogMessage().startsWith("Clicking a player cycles thru status values"));
        // A second Driver in the same test starts its own activity; in auction mode help opens
        // with the auction text.
        Driver a = Driver.auction("10", "20", "200");
        a.menu(R.id.menu_help);
        assertTrue(a.dialogMessage().startsWith("Auction Mode:\nYou can move freely around the cheat sheet"));
    }

    @Test
    public void savedDraftSurvivesANewActivity() {
        Driver d = Driver.auction("12", "16", "300");
        d.tap(2);
        d.longPress(1, R.id.player_record_auction);
        d.answer("120", YES);
        d.longPress(41, R.id.player_rerank);
        d.answer("20", YES);
        // Tearing down the activity fully forces the new launch to rebuild from the saved
        // preferences.
        d.controller.pause().stop().destroy();
        AlertDialog lastQuestion = d.dialog();
        Driver again = new Driver().launch();
        // The latest dialog is the same object as before teardown, so the relaunch asked no setup
        // question.
        assertSame(lastQuestion, again.dialog());
        assertEquals("1. Marcus Hale, MIN (6) $120", again.row(1));
        assertEquals("Mine  ", again.status(1));
        assertEquals("drafted", again.status(2));
        // Dorian Pryce, marked drafted by a tap, keeps a price of $0 after the reload.
        assertEquals("2. Dorian Pryce, HOU (8) $0", again.row(2));
        // The player whose value was changed to $20 still leaves row 41 numbered 41.
        assertTrue(again.row(41), again.row(41).startsWith("41. "));
        // The reload keeps the league settings: $300 − 120 = 180 left, and 180 − 14 open slots =
        // 166 max bid.
        assertTrue(again.row(0), again.row(0).contains("Me: $120/$300, $180 left, $166 max bid"));
        assertNotSame(d.activity, again.activity);
    }

    @Test
    public void auctionItemsAnswerOnlyInAuctionModeInDraftMode() {
        Driver d = Driver.draft();
        int[] items = {R.id.player_nominate, R.id.player_record_auction, R.id.player_mock_auction};
        for (int item : items) {
            d.longPress(1, item);
            // All three auction items refuse in draft mode with the same toast.
            assertEquals("Only available in Auction Mode (use Reset Draft to get to Auction Mode)", d.toast());
        }
        // The refused items leave the player's status untouched.
        assertEquals("", d.status(1));
    }

    /**
     * Counts player rows with an exact status word, skipping header row 0; "Mine" must be passed
     * with its two trailing spaces.
     */
    static int countStatus(Driver d, String status) {
        int n = 0;
        for (int row = 1; row < d.rows(); row++) {
            if (d.status(row).equals(status)) {
                n++;
            }
        }
        return n;
    }
}
