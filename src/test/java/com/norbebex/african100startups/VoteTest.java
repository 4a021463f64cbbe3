package com.norbebex.african100startups;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.norbebex.african100startups.presentation.main.main.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.Store;

/** Vote: the startups from the server with the user's votes; voting and taking a vote back. */
public class VoteTest extends ListScreenTest {

    @Test
    public void voteAndUnvoteAreStoredByTheServerAndShown() {
        MainActivity main = logIn("grace@example.com", "investor123");
        openDrawer(main, R.id.nav_vote);
        RecyclerView list = main.findViewById(R.id.startups_recycler);
        row(list, "AgriLink");
        assertEquals(startupNames(), column(list, R.id.startup_name));
        // The second startup starts as Un-vote, so one click below casts a vote and the other
        // takes one back.
        assertEquals(Arrays.asList("Vote", "Un-vote", "Vote", "Vote"), column(list, R.id.vote));

        row(list, "AgriLink").findViewById(R.id.vote_frame).performClick();
        idleUntil("the vote stored", () -> server.store().votes.get("5").contains("1"));
        row(list, "PayBridge").findViewById(R.id.vote_frame).performClick();
        idleUntil("the vote taken back", () -> !server.store().votes.get("5").contains("2"));
        // The labels are waited for, not asserted at once: Vote, Un-vote must turn into Un-vote,
        // Vote.
        idleUntil("both shown", () -> column(list, R.id.vote).equals(Arrays.asList("Un-vote", "Vote", "Vote", "Vote")));

        openDrawer(main, R.id.nav_home);
        openDrawer(main, R.id.nav_vote);
        RecyclerView again = main.findViewById(R.id.startups_recycler);
        row(again, "AgriLink");
        assertEquals(Arrays.asList("Un-vote", "Vote", "Vote", "Vote"), column(again, R.id.vote));
    }

    /** The server's startups, in the order it lists them. */
    private List<String> startupNames() {
        List<String> names = new ArrayList<>();
        for (Store.User u : server.store().users) {
            // Calling equals on the literal also passes over a user whose role is null.
            if ("Startup".equals(u.role)) {
                names.add(u.name);
            }
        }
        return names;
    }
}
