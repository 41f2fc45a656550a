package com.elmeria.nepalcricket;

/**
 * JSON keys for one match record. Fields ending in 1 or 2 come in pairs, one per side. Only the
 * string values matter to parsing: renaming a constant is harmless, but changing a value changes
 * the key that is read. Note that match_type reads "tournament_type".
 */
public class MatchStrings {
	// Match id
		public static final String match_id = "id";

		// Match date
		public static final String match_date = "date";

		// Match tournament
		public static final String match_tournament = "tournament";
		
		//match type
		public static final String match_type ="tournament_type";
		

		// Match team1
		public static final String match_team1 = "team1";

		// Match team2
		public static final String match_team2 = "team2";

		// Match score1
		public static final String match_score1 = "score1";

		// Match score2
		public static final String match_score2 = "score2";
		
		// Match overs1
		public static final String match_overs1 = "overs1";

		// Match overs2
		public static final String match_overs2 = "overs2";
		
		// Match wicket1
		public static final String match_wicket1 = "wicket1";

		// Match wicket2
		public static final String match_wicket2 = "wicket2";

		// Match commentary
		public static final String match_commentary = "commentary";

		// Match fow1
		public static final String match_fow1 = "fow1";

		// Match fow2
		public static final String match_fow2 = "fow2";
		
		// Match batting1
		public static final String match_bat_info1 = "bat_info1";

		// Match batting2
		public static final String match_bat_info2 = "bat_info2";

		// Match bowling1
		public static final String match_bowl_info1 = "bowl_info1";
		
		// Match bowling2
		public static final String match_bowl_info2 = "bowl_info2";

		
		// Match Matchsummary
		public static final String match_matchstatus = "matchstatus";
		
		// Match MOM
		public static final String match_mom = "mom";
		
		//Match Venue
		public static final String match_venue = "venue";
		
		//Match Info
		public static final String match_info = "info";
		
		//Match Toss
		public static final String match_toss = "toss";

}
