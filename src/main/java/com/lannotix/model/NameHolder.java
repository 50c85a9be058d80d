/*
 * Groups a list of names with a journey ID, a depart flag and a segment key.
 */
package com.lannotix.model;

import java.util.ArrayList;
import java.util.List;

public class NameHolder 
{
	public List<String> name = new ArrayList<String>();
	public String journeyId;
	public boolean isDepart;
	public int segmentKey;
}
