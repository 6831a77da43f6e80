/*
 * Covers the rules and error paths that the cheat-sheet jobs depend on: reranks aimed into
 * filtered lists or moving players down, reranks with drafted players hidden, quarterback stat
 * cells, mock-auction bids at and above the hidden maximum, which saved preference values load,
 * how a nomination blocks other rows, and how resets rescale prices or restore order. Each test
 * drives a freshly launched activity through Driver, as the jobs tests do, and several build on a
 * rerank or a recorded result made earlier in the same test.
 */
package com.seldalio.ff2010paid;

import static com.seldalio.ff2010paid.Driver.NO;
import static com.seldalio.ff2010paid.Driver.YES;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The rules and error paths that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void rerankTargetInAFilteredListIsRefusedAndTheRerankCanBeCancelled() {
        // Row 3 is picked for rerank and confirmed before the list is switched to RBs, so the
        // pending rerank carries into the filtered view.
        Driver d = Driver.draft();
        d.longPress(3, R.id.player_rerank);
        d.button(YES);
        d.menu(R.id.menu_filter_rb);
        // Row 13 of the RB list is overall rank 37, far past the end of this 14-row list.
        assertEquals("13 (37). Stanley Moss, CAR (6)", d.row(13));
        // While a rerank is pending, a tap outside Top 300 is refused rather than taken as the
        // target.
        d.tap(13);
        assertEquals("You must remain in Top 300 view to complete a re-rank (Or re-click Change Ranking to cancel).", d.toast());
        // Choosing rerank again cancels the pending one.
        d.longPress(13, R.id.player_rerank);
        assertEquals("Cancelled re-rank.", d.toast());
        // After cancelling, a tap goes back to cycling the status.
        d.tap(13);
        assertEquals("drafted", d.status(13));
    }

    @Test
    public void rerankMovingDownShiftsTheOnesBetweenUp() {
        Driver d = Driver.draft();
        d.longPress(2, R.id.player_rerank);
        d.button(YES);
        // Moving down inserts the player just above the tapped one: Dorian Pryce leaves row 2 and
        // lands on row 5, and rows 3 to 5 shift up one.
        d.tap(6);
        assertEquals("2. Calvin Ruiz, DET (5)", d.row(2));
        assertEquals("4. Andre Lomax, ATL (8)", d.row(4));
        assertEquals("5. Dorian Pryce, HOU (8)", d.row(5));
        assertEquals("6. Jalen Crowe, NO (10)", d.row(6));
    }

    @Test
    public void rerankWithDraftedHiddenOffersTheFullList() {
        Driver d = Driver.draft();
        d.tap(1);
        d.menu(R.id.menu_toggle_show_drafted);
        // The drafted row 1 is hidden here, so the long-pressed player is the rank-2 one.
        d.longPress(1, R.id.player_rerank);
        assertEquals("Player Rank Change", d.dialogTitle());
        d.button(YES);
        // Confirming brings back all 42 rows, drafted ones included, so any player can be the
        // target.
        assertEquals(42, d.rows());
        assertEquals("drafted", d.status(1));
    }

    @Test
    public void qbProjectedRushingTouchdownsShowUnderTheRushingColumn() {
        Driver d = Driver.draft();
        d.menu(R.id.menu_show_Stats);
        // Row 7 is a quarterback; his stat bar carries a second TD cell in column six besides the
        // one in column three.
        assertEquals("7. Reggie Stroud, GB (10)", d.row(7));
        assertEquals("TD", d.text(7, R.id.header_bar_stat3_label));
        assertEquals("32", d.text(7, R.id.header_bar_stat3_val2));
        assertEquals("TD", d.text(7, R.id.header_bar_stat6_label));
        assertEquals("2", d.text(7, R.id.header_bar_stat6_val1));
        assertEquals("2", d.text(7, R.id.header_bar_stat6_val2));
    }

    @Test
    public void mockBidAtTheMaximumStaysAndAboveItPaysTheMaximumPlusOne() {
        Driver d = Driver.auction("10", "20", "200");
        assertEquals("35. Kyle Brandt, BAL (8) $4", d.row(35));
        // A $4 player's hidden maximum is 3 or 5. Bidding 4 either wins at once (maximum 3) or
        // draws the other bidders up to their maximum of 5.
        boolean atMaximum = false;
        boolean aboveMaximum = false;
        // Each try reopens the mock auction; the loop stops once both outcomes are seen, or after
        // 60 tries.
        for (int tries = 0; tries < 60 && !(atMaximum && aboveMaximum); tries++) {
            d.longPress(35, R.id.player_mock_auction);
            d.answer("4", YES);
            if (d.dialog().isShowing()) {
                assertTrue(d.dialogMessage(), d.dialogMessage().contains("has gone up to $5,"));
                // The first time the bidders go up, the user bids exactly their maximum of 5 and
                // wins at 5; the next time the user bids 9 and pays the maximum plus one, 6.
                d.answer(atMaximum ? "9" : "5", YES);
                assertEquals("YOU WON Kyle Brandt for $" + (atMaximum ? 6 : 5), d.toast());
                // aboveMaximum only becomes true on a raise that comes after one at the maximum
                // has already been seen.
                aboveMaximum = atMaximum;
                atMaximum = true;
            } else {
                assertEquals("YOU WON Kyle Brandt for $4", d.toast());
            }
        }
        // A player already Mine can still be mock-auctioned again, which is what lets the loop
        // repeat on the same row.
        assertTrue(atMaximum && aboveMaximum);
        assertEquals("Mine  ", d.status(35));
    }

    @Test
    public void savedValuesCountOnlyWithTheirAuctionFieldsAndVersion() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("MarcusHale", "3").putString("DorianPryce", "3$0^55@2")
                .putString("saved_data_version", "1.0").commit();
        Driver d = new Driver().launch();
        // With saved data present, launch shows no dialog at all.
        assertNull(d.dialog());
        // A bare value without the auction fields is not loaded, so Marcus Hale stays free.
        assertEquals("", d.status(1));
        assertEquals("drafted", d.status(2));
        d.controller.pause().stop().destroy();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .remove("saved_data_version").commit();
        Driver old = new Driver().launch();
        assertEquals("", old.status(2));
    }

    @Test
    public void recordAuctionResultFromAFilteredListFindsThePlayer() {
        Driver d = Driver.auction("10", "20", "200");
        d.menu(R.id.menu_filter_rb);
        d.longPress(3, R.id.player_record_auction);
        // The record item finds the player named on the filtered row, not the player in row 3 of
        // Top 300.
        assertEquals("What was the winning bid for Tobias Fenn?", d.dialogMessage());
        d.answer("50", YES);
        // After recording, the list is back in Top 300 form.
        assertEquals("4. Tobias Fenn, KC (7) $50", d.row(4));
        assertEquals("Mine  ", d.status(4));
    }

    @Test
    public void nomineeIsTheOnlyPlayerThatCanActAndItsResultEndsTheNomination() {
        Driver d = Driver.auction("10", "20", "200");
        d.longPress(4, R.id.player_nominate);
        d.longPress(1, R.id.player_record_auction);
        // Cancelling the winning-bid dialog for the nominee ends the nomination and leaves the
        // player free.
        d.dialog().cancel();
        ShadowLooper.idleMainLooper();
        assertEquals(42, d.rows());
        assertEquals("", d.status(4));
        d.longPress(4, R.id.player_nominate);
        // While a player is nominated, the record and mock items on any other row are refused.
        d.longPress(5, R.id.player_record_auction);
        assertEquals("Long-press nominated player to complete auction or undo nomination.", d.toast());
        d.longPress(5, R.id.player_mock_auction);
        assertTrue(d.toast().startsWith("Can't run mock auction with a different player currently ON THE BLOCK."));
        d.longPress(1, R.id.player_record_auction);
        assertEquals("What was the winning bid for Tobias Fenn?", d.dialogMessage());
        // Recording the nominee with No ends the nomination, marks him drafted at $45 and returns
        // to the full list.
        d.answer("45", NO);
        assertEquals(42, d.rows());
        assertEquals("4. Tobias Fenn, KC (7) $45", d.row(4));
        assertEquals("drafted", d.status(4));
    }

    @Test
    public void resetDraftInAuctionModeRescalesEditedValuesForTheNewLeague() {
        Driver d = Driver.auction("12", "16", "300");
        // Calvin Ruiz in row 3 is set to $150 in the 12-team league before the reset.
        d.longPress(3, R.id.player_rerank);
        d.answer("150", YES);
        d.menu(R.id.menu_reset_draft);
        d.button(YES);
        d.answerAuctionSetup("10", "20", "200");
        // $150 at $18.75 a roster slot is 8 slots' worth: $80 at $10 a slot.
        assertEquals("1. Calvin Ruiz, DET (5) $80", d.row(1));
        // Marcus Hale was never edited, so he takes the plain $58 base for the new league.
        assertEquals("2. Marcus Hale, MIN (6) $58", d.row(2));
    }

    @Test
    public void resetDraftFromDraftModeIntoAuctionScalesPricesAndKeepsTheCustomOrder() {
        Driver d = Driver.draft();
        d.longPress(3, R.id.player_rerank);
        d.button(YES);
        // The rerank puts Calvin Ruiz before Marcus Hale in draft mode.
        d.tap(1);
        d.menu(R.id.menu_reset_draft);
        d.button(YES);
        d.answerAuctionSetup("12", "18", "250");
        // The first slot's $58 at $250 × 12 teams over 12 × 18 roster slots: 5.8 × 13.89 = 81.
        assertEquals("1. Calvin Ruiz, DET (5) $81", d.row(1));
        // Slot 2's base is $55 in a $10-a-slot league, and 55 × 1.389 ≈ 76.4 gives $76.
        assertEquals("2. Marcus Hale, MIN (6) $76", d.row(2));
    }

    @Test
    public void resetRankingsKeepsEachPlayersOwnStatusAndPrice() {
        Driver d = Driver.auction("10", "20", "200");
        d.longPress(30, R.id.player_record_auction);
        // Colin Frey is recorded as Mine at $9 before his value is raised to $80, which moves him
        // to the top.
        d.answer("9", YES);
        d.longPress(30, R.id.player_rerank);
        d.answer("80", YES);
        assertEquals("1. Colin Frey, NYJ (9) $9", d.row(1));
        d.menu(R.id.menu_reset_rankings);
        d.button(YES);
        // Row 1 goes back to Marcus Hale, who is still free.
        assertEquals("", d.status(1));
        // Reset Rankings restores his place at 30 but keeps his Mine status and the $9 paid.
        assertEquals("30. Colin Frey, NYJ (9) $9", d.row(30));
        assertEquals("Mine  ", d.status(30));
        // Colin Frey counts as the one quarterback on the user's team.
        assertTrue(d.row(0), d.row(0).contains("Me: 1qb-0rb-0wr-0te-0k-0dst (1/20)"));
    }

    @Test
    public void recordingANomineeWhoseIndexIsPastTheNomineeViewEndsTheNomination() {
        Driver d = Driver.auction("10", "20", "200");
        // One tap each marks rows 1 to 12 drafted before the last player is nominated.
        for (int row = 1; row <= 12; row++) {
            d.tap(row);
        }
        d.longPress(41, R.id.player_nominate);
        d.longPress(1, R.id.player_record_auction);
        assertEquals("What was the winning bid for Gus Tamm?", d.dialogMessage());
        d.answer("2", NO);
        assertEquals(42, d.rows());
        // Recording with No ends the nomination and returns to the full list, with Gus Tamm
        // drafted at $2.
        assertEquals("41. Gus Tamm, DAL (5) $2", d.row(41));
        assertEquals("drafted", d.status(41));
    }

    @Test
    public void resumingWithASavedDraftAsksNoSetupQuestion() {
        Driver d = Driver.draft();
        d.tap(1);
        // A pause and resume in the same activity keeps the taps and asks no setup question.
        d.controller.pause().resume();
        assertFalse(d.dialog().isShowing());
        assertEquals("drafted", d.status(1));
    }

    @Test
    public void auctionHeaderFollowsATapAndAChangedValue() {
        Driver d = Driver.auction("10", "20", "200");
        d.tap(2);
        d.tap(2);
        // Two taps make Dorian Pryce Mine, and the header counts him as one rb even though no
        // price was recorded.
        assertTrue(d.row(0), d.row(0).contains("Me: 0qb-1rb-0wr-0te-0k-0dst (1/20)"));
        d.longPress(30, R.id.player_record_auction);
        d.answer("9", YES);
        d.longPress(30, R.id.player_rerank);
        // The changed value counts as his list price at once: $9 over $135 is 6.7%, shown as 7%.
        d.answer("80", YES);
        // $9 spent on players listed at $55 and $80.
        assertTrue(d.row(0), d.row(0).contains("Spending Trend: 7% of list price"));
    }
}
