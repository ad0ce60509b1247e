/*
 * Maps between US or Canadian region names and their abbreviations using two parallel string-array
 * resources, where index i of the name array pairs with index i of the abbreviation array. The
 * constructor flag picks the Canadian pair or the US pair.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import com.fentazo.auctions.numisbalt.R;

/**
 * Converts between US or Canada state names and their abbreviations
 */
public class StateAbbreviationConverter  {

	private boolean mIsUsingCanadaStates = false;
	private Context mContext;
	
	public StateAbbreviationConverter(Context context, boolean isCanadian) {
		mIsUsingCanadaStates = isCanadian;
		mContext = context;
	}
	
	public StateAbbreviationConverter(Context context) {
		mIsUsingCanadaStates = false;
		mContext = context;
	}

	public String getAbbreviation(String stateName) {
		return state(stateName);
	}
	
	public String getState(String abbreviation) {
		return abbreviation(abbreviation);
	}
	
	/**
	 * Scans the abbreviations case-insensitively and returns the name at the same index, or null
	 * when none matches; both arrays are reloaded from resources on each call.
	 */
	private String abbreviation(String abbreviation){
		String[] territory = mContext.getResources().getStringArray(mIsUsingCanadaStates ? R.array.states_canada : R.array.states);
		String[] abr = mContext.getResources().getStringArray(mIsUsingCanadaStates ? R.array.states_canada_abbreviations : R.array.states_abbreviations);
		
		for(int i = 0; i < abr.length; i++) {
			if(abr[i].equalsIgnoreCase(abbreviation)) {
				return territory[i];
			}
		}
		return null;
	}
	
	/**
	 * Mirrors abbreviation(): it matches the name case-insensitively and returns the abbreviation
	 * at the same index, or null.
	 */
	private String state(String state){
		String[] territory = mContext.getResources().getStringArray(mIsUsingCanadaStates ? R.array.states_canada : R.array.states);
		String[] abr = mContext.getResources().getStringArray(mIsUsingCanadaStates ? R.array.states_canada_abbreviations : R.array.states_abbreviations);
		
		for(int i = 0; i < territory.length; i++) {
			if(territory[i].equalsIgnoreCase(state)) {
				return abr[i];
			}
		}
		return null;
	}
}
