/*
 * Checks that opening a database under a name no other test uses builds its tables on the first
 * open: 16 challenges, none done, and no stored games.
 */
package si.obdezo.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import si.obdezo.entity.Challenge;

@RunWith(RobolectricTestRunner.class)
public class AssetDatabaseHelperTest {

	@Test
	public void firstOpenBuildsTablesFromRawResource() {
		AssetDatabaseHelper db = new AssetDatabaseHelper(RuntimeEnvironment.getApplication(), "test.db");
		List<Challenge> challenges = db.getAllChallenges(null);
		assertEquals(16, challenges.size());
		for (Challenge c : challenges) {
			assertFalse(c.isDone());
		}
		assertEquals(0, db.countQueryResult("SELECT COUNT(*) FROM quizStats"));
		db.close();
	}
}
