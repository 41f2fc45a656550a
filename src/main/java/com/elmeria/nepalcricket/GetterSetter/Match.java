/*
 * Holds one cricket match as plain strings: each field starts null, is filled by its setter and
 * read back unchanged by its getter, with no checks or conversion. Fields ending in 1 and 2 pair
 * up per side: team, score, wickets, overs, batting and bowling info and fall of wickets. Callers
 * parse values themselves; the fragments below turn match_matchstatus into an int and pick matches
 * by it. Each fragment fills only some fields, so getters for fields it skips return null.
 */
package com.elmeria.nepalcricket.GetterSetter;

public class Match {

	private String match_id;
	private String match_team1;
	private String match_score1;
	private String match_wicket1;
	private String match_overs1;
	private String match_bat_info1;
	private String match_bowl_info1;

	/**
	 * The getter and setter for match_type come before the field's declaration further down; Java
	 * allows a method to use a field declared later in the class body.
	 */
	public String getMatch_type() {
		return match_type;
	}

	public void setMatch_type(String match_type) {
		this.match_type = match_type;
	}

	/**
	 * The second side's fields mirror the first side's; setters never copy values from one side to
	 * the other.
	 */
	private String match_team2;
	private String match_score2;
	private String match_wicket2;
	private String match_overs2;
	private String match_bat_info2;

	private String match_bowl_info2;
	private String match_info;
	/**
	 * Kept as text, so every reader must parse it: FragmentLive picks status 1, FragmentRecent
	 * status 0 and FragmentUpcoming status 2. A null or non-numeric value makes their
	 * Integer.valueOf calls throw NumberFormatException.
	 */
	private String match_matchstatus;
	private String match_date;
    private String match_tournament;
	private String match_venue;
	private String match_toss;
	private String match_mom;
	private String match_fow1;
	private String match_fow2;
	private String match_commentary;
	/**
	 * Used only through getMatch_type and setMatch_type above; none of the fragments below set it,
	 * so it stays null for their matches.
	 */
	private String match_type;

	public String getMatch_id() {
		return match_id;
	}

	public void setMatch_id(String match_id) {
		this.match_id = match_id;
	}

	public String getMatch_overs1() {
		return match_overs1;
	}

	public void setMatch_overs1(String match_overs1) {
		this.match_overs1 = match_overs1;
	}

	public String getMatch_tournament() {
		return match_tournament;
	}

	public void setMatch_tournament(String match_tournament) {
		this.match_tournament = match_tournament;
	}

	public String getMatch_team1() {
		return match_team1;
	}

	public void setMatch_team1(String match_team1) {
		this.match_team1 = match_team1;
	}

	public String getMatch_score1() {
		return match_score1;
	}

	public void setMatch_score1(String match_score1) {
		this.match_score1 = match_score1;
	}

	public String getMatch_wicket1() {
		return match_wicket1;
	}

	public void setMatch_wicket1(String match_wicket1) {
		this.match_wicket1 = match_wicket1;
	}

	public String getMatch_bowl_info1() {
		return match_bowl_info1;
	}

	public void setMatch_bowl_info1(String match_bowl_info1) {
		this.match_bowl_info1 = match_bowl_info1;
	}

	public String getMatch_bat_info1() {
		return match_bat_info1;
	}

	public void setMatch_bat_info1(String match_bat_info1) {
		this.match_bat_info1 = match_bat_info1;
	}

	public String getMatch_team2() {
		return match_team2;
	}

	public void setMatch_team2(String match_team2) {
		this.match_team2 = match_team2;
	}

	public String getMatch_score2() {
		return match_score2;
	}

	public void setMatch_score2(String match_score2) {
		this.match_score2 = match_score2;
	}

	public String getMatch_wicket2() {
		return match_wicket2;
	}

	public void setMatch_wicket2(String match_wicket2) {
		this.match_wicket2 = match_wicket2;
	}

	public String getMatch_overs2() {
		return match_overs2;
	}

	public void setMatch_overs2(String match_overs2) {
		this.match_overs2 = match_overs2;
	}

	public String getMatch_bat_info2() {
		return match_bat_info2;
	}

	public void setMatch_bat_info2(String match_bat_info2) {
		this.match_bat_info2 = match_bat_info2;
	}

	public String getMatch_bowl_info2() {
		return match_bowl_info2;
	}

	public void setMatch_bowl_info2(String match_bowl_info2) {
		this.match_bowl_info2 = match_bowl_info2;
	}

	public String getMatch_info() {
		return match_info;
	}

	public void setMatch_info(String match_info) {
		this.match_info = match_info;
	}

	public String getMatch_matchstatus() {
		return match_matchstatus;
	}

	public void setMatch_matchstatus(String match_matchstatus) {
		this.match_matchstatus = match_matchstatus;
	}

	public String getMatch_date() {
		return match_date;
	}

	public void setMatch_date(String match_date) {
		this.match_date = match_date;
	}

	public String getMatch_venue() {
		return match_venue;
	}

	public void setMatch_venue(String match_venue) {
		this.match_venue = match_venue;
	}

	public String getMatch_toss() {
		return match_toss;
	}

	public void setMatch_toss(String match_toss) {
		this.match_toss = match_toss;
	}

	public String getMatch_mom() {
		return match_mom;
	}

	public void setMatch_mom(String match_mom) {
		this.match_mom = match_mom;
	}

	public String getMatch_fow1() {
		return match_fow1;
	}

	public void setMatch_fow1(String match_fow1) {
		this.match_fow1 = match_fow1;
	}

	public String getMatch_fow2() {
		return match_fow2;
	}

	public void setMatch_fow2(String match_fow2) {
		this.match_fow2 = match_fow2;
	}

	public String getMatch_commentary() {
		return match_commentary;
	}

	public void setMatch_commentary(String match_commentary) {
		this.match_commentary = match_commentary;
	}

}
