/*
 * Holds one value pack: its benefit texts, benefit image names, package options and several SSR
 * code lists, plus its code, type and activation flag. Each list can be flattened to bytes by
 * joining its entries with "|" and rebuilt from such bytes by splitting on "|", which lets the
 * lists be kept as byte fields in storage. getAvailableBenefits picks the fare-specific benefits
 * over the general list, and getBenefits and getBenefitImagesCombined merge a chosen list with its
 * insurance counterpart. buildSsrArray turns the chosen SSR list into a JSON array of zero-amount
 * SSR entries.
 */
package com.lannotix.model;

import com.lannotix.util.LogHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ValuePackModel implements Serializable
{


	/**
	 * Each list field has a pair of byte methods: the get...Bytes method writes the list as
	 * "A|B|C", and the set... method that takes byte[] reads it back.
	 */
	private List<String> benefitList;
	private List<String> benefitFares;
	private List<String> extraBenefits;
	private List<String> packageOptions;
	private List<String> benefitInsuranceImages;
	private String packCode;
	private List<String> ssrList,valuePackSsrList;
	/**
	 * The meal-based SSR variants that buildSsrArray chooses between, along with the plain
	 * ssrList.
	 */
	private List<String> ssrVegetarianList;
	private List<String> ssrNonVegetarianList;
	
	/**
	 * Set only by setActive and not carried over by copyFrom.
	 */
	boolean active = false;
	private String packType;
	
	/**
	 * SSR items grouped under integer keys; copyFrom does not copy any of these three maps.
	 */
	Map<Integer,List<SSRItemModel>> ssrItemsMap;
	Map<Integer,List<SSRItemModel>> ssrItemsHash;
	Map<Integer,List<SSRItemModel>> ssrItemsByCode;
	
	/**
	 * A stored count set by its setter or by copyFrom; no method here computes it from the SSR
	 * lists.
	 */
	int ssrCount;

	private List<String> benefitImages;
	/**
	 * @return the benefitList
	 */
	public List<String> getBenefitList()
	{
		return benefitList;
	}
	
	/**
	 * Always returns a new list. The first part is getAvailableBenefits() when asked for available
	 * benefits, otherwise benefitList, and insurance extras are appended after it. Fares [F1] with
	 * extras [I1] and both flags true give [F1, I1]. A null source is skipped rather than failing.
	 */
	public List<String> getBenefits(boolean getAvailableBenefits, boolean includeInsurance)
	{
		List<String> list = new ArrayList<String>();
		List<String> combineList;
		
		if(getAvailableBenefits)
			combineList = getAvailableBenefits();
		else
			combineList = benefitList;
		
		if(combineList != null)
			list.addAll(combineList);
		
		if(includeInsurance && extraBenefits != null)
		{
			list.addAll(extraBenefits);
		}
		return list;
	}
	

	/**
	 * Same merge as getBenefits, but over benefitImages followed by benefitInsuranceImages, in a
	 * new list.
	 */
	public List<String> getBenefitImagesCombined(boolean includeInsurance)
	{
		List<String> list = new ArrayList<String>();
		List<String> combineList;
		
		
		combineList =  benefitImages;
		
		if(combineList != null)
			list.addAll(combineList);
		
		if(includeInsurance && benefitInsuranceImages != null)
		{
			list.addAll(benefitInsuranceImages);
		}
		return list;
	}

	public List<String> getExtraBenefits()
	{
		return extraBenefits;
	}
	
	public List<String> getPackageOptions()
	{
		return packageOptions;
	}
	
	public List<String> getBenefitImages()
	{
		return benefitImages;
	}
	
	public List<String> getBenefitInsuranceImages()
	{
		return benefitInsuranceImages;
	}
	
	/**
	 * Prefers the fare-specific benefits when they hold at least one entry; a null or empty
	 * benefitFares falls back to benefitList, which may itself be null.
	 */
	public List<String> getAvailableBenefits()
	{
		LogHelper.debug("Benefit Fare "+ benefitFares);
		if(benefitFares != null && !benefitFares.isEmpty())
		{
			LogHelper.debug("Available Fare Benefit");
			return benefitFares;
		}
		else
		{
			LogHelper.debug("Available Benefit");
			return benefitList;
		}
	}

	
	/**
	 * Joins the entries with "|" and no trailing separator, so ["A","B"] becomes "A|B". It uses
	 * the platform default charset. A null list gives null, and an empty list gives an empty
	 * array.
	 */
	public byte[] getBenefitListBytes()
	{
		byte[] buffer = null;
		if(benefitList != null)
		{
			StringBuilder build = new StringBuilder();
			for(int i = 0;i < benefitList.size();i++)
			{
				build.append(benefitList.get(i));
				if(i != benefitList.size()-1)
					build.append("|");
			}
			buffer = build.toString().getBytes();
		}
		return buffer;
	}
	
	/**
	 * Same "|"-joined format as getBenefitListBytes, applied to extraBenefits.
	 */
	public byte[] getExtraBenefitsBytes()
	{
		byte[] buffer = null;
		if(extraBenefits != null)
		{
			StringBuilder build = new StringBuilder();
			for(int i = 0;i < extraBenefits.size();i++)
			{
				build.append(extraBenefits.get(i));
				if(i != extraBenefits.size()-1)
					build.append("|");
			}
			buffer = build.toString().getBytes();
		}
		return buffer;
	}
	
	/**
	 * Same "|"-joined format as getBenefitListBytes, applied to packageOptions.
	 */
	public byte[] getPackageOptionsBytes()
	{
		byte[] buffer = null;
		if(packageOptions != null)
		{
			StringBuilder build = new StringBuilder();
			for(int i = 0;i < packageOptions.size();i++)
			{
				build.append(packageOptions.get(i));
				if(i != packageOptions.size()-1)
					build.append("|");
			}
			buffer = build.toString().getBytes();
		}
		return buffer;
	}
	
	/**
	 * Rebuilds the list from "|"-joined bytes, decoding with the platform default charset, and
	 * drops empty pieces, so "A||B|" gives [A, B]. A round trip therefore loses any entries that
	 * were empty strings. The bytes must not be null.
	 */
	public void setBenefitList(byte[] bytes)
	{
		String joinedText = new String(bytes);
		List<String> benefitsList = new ArrayList<String>();
		// String.split takes a regular expression, so the pipe is escaped; a bare "|" would split
		// around every character.
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.benefitList = benefitsList;
	}
	
	public void setExtraBenefits(byte[] bytes)
	{
		String joinedText = new String(bytes);
		List<String> benefitsList = new ArrayList<String>();
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.extraBenefits = benefitsList;
	}
	
	public void setPackageOptions(byte[] bytes)
	{
		String joinedText = new String(bytes);
		List<String> benefitsList = new ArrayList<String>();
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.packageOptions = benefitsList;
	}
	/**
	 * The same "|"-joined format as the other byte getters, built by string concatenation; the
	 * joined text is logged before it is encoded.
	 */
	public byte[] getBenefitInsuranceImagesBytes()
	{
		byte[] buffer = null;
		if(benefitInsuranceImages != null)
		{
			String build = "";
			for(int i = 0;i < benefitInsuranceImages.size();i++)
			{
				build += benefitInsuranceImages.get(i);
				if(i != benefitInsuranceImages.size()-1)
					build += "|";
			}
			LogHelper.debug("Benefit images insurance "+ build);
			buffer = build.getBytes();
		}
		return buffer;
	}
	public byte[] getBenefitImagesBytes()
	{
		byte[] buffer = null;
		if(benefitImages != null)
		{
			String build = "";
			for(int i = 0;i < benefitImages.size();i++)
			{
				build += benefitImages.get(i);
				if(i != benefitImages.size()-1)
					build += "|";
			}
			LogHelper.debug("Benefit images "+ build);
			buffer = build.getBytes();
		}
		return buffer;
	}
	public byte[] getBenefitFaresBytes()
	{
		byte[] buffer = null;
		if(benefitFares != null)
		{
			String build = "";
			for(int i = 0;i < benefitFares.size();i++)
			{
				build += benefitFares.get(i);
				if(i != benefitFares.size()-1)
					build += "|";
			}
			LogHelper.debug("Benefit "+ build);
			buffer = build.getBytes();
		}
		return buffer;
	}
	/**
	 * Parses like setBenefitList and logs the decoded text first; this is the list that
	 * getAvailableBenefits prefers when it is non-empty.
	 */
	public void setBenefitFares(byte[] bytes)
	{
		String joinedText = new String(bytes);
		LogHelper.debug("Benefit fare "+joinedText);
		List<String> benefitsList = new ArrayList<String>();
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.benefitFares = benefitsList;
	}
	
	public void setBenefitImages(byte[] bytes)
	{
		String joinedText = new String(bytes);
		LogHelper.debug("set Benefit image "+joinedText);
		List<String> benefitsList = new ArrayList<String>();
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.benefitImages = benefitsList;
	}
	
	public void setBenefitInsuranceImages(byte[] bytes)
	{
		String joinedText = new String(bytes);
		LogHelper.debug("set Benefit image insurance"+joinedText);
		List<String> benefitsList = new ArrayList<String>();
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.benefitInsuranceImages = benefitsList;
	}
	

	
	/**
	 * The List setters keep the caller's list object itself, so later changes the caller makes to
	 * that list show up here.
	 */
	public void setBenefitFares(List<String> list)
	{
		this.benefitFares = list;
	}
	public void setBenefitImages(List<String> list)
	{
		this.benefitImages = list;
	}
	public void setBenefitInsuranceImages(List<String> list)
	{
		this.benefitInsuranceImages = list;
	}
	public void setBenefitList(List<String> benefitList)
	{
		this.benefitList = benefitList;
	}
	
	public void setExtraBenefits(List<String> list)
	{
		this.extraBenefits = list;
	}
	
	public void setPackageOptions(List<String> list)
	{
		this.packageOptions = list;
	}
	
	public String getPackCode()
	{
		return packCode;
	}
	
	public void setPackCode(String packCode)
	{
		this.packCode = packCode;
	}
	
	public List<String> getSsrList()
	{
		return ssrList;
	}
	
	public List<String> getValuePackSsrList()
	{
		return valuePackSsrList;
	}
	
	public List<String> getSsrVegetarianList()
	{
		return ssrVegetarianList;
	}
	public void setSsrVegetarianList(List<String> ssrVegetarianList)
	{
		this.ssrVegetarianList = ssrVegetarianList;
	}
	public List<String> getSsrNonVegetarianList()
	{
		return ssrNonVegetarianList;
	}
	public void setSsrNonVegetarianList(List<String> ssrNonVegetarianList)
	{
		this.ssrNonVegetarianList = ssrNonVegetarianList;
	}
	public byte[] getSsrListBytes()
	{
		byte[] buffer = null;
		if(ssrList != null)
		{
			StringBuilder build = new StringBuilder();
			for(int i = 0;i < ssrList.size();i++)
			{
				build.append(ssrList.get(i));
				if(i != ssrList.size()-1)
					build.append("|");
			}
			buffer = build.toString().getBytes();
		}
		return buffer;
	}
	public byte[] getValuePackSsrListBytes()
	{
		byte[] buffer = null;
		if(valuePackSsrList != null)
		{
			StringBuilder build = new StringBuilder();
			for(int i = 0;i < valuePackSsrList.size();i++)
			{
				build.append(valuePackSsrList.get(i));
				if(i != valuePackSsrList.size()-1)
					build.append("|");
			}
			buffer = build.toString().getBytes();
		}
		return buffer;
	}
	public byte[] getSsrVegetarianListBytes()
	{
		byte[] buffer = null;
		if(ssrVegetarianList != null)
		{
			StringBuilder build = new StringBuilder();
			for(int i = 0;i < ssrVegetarianList.size();i++)
			{
				build.append(ssrVegetarianList.get(i));
				if(i != ssrVegetarianList.size()-1)
					build.append("|");
			}
			buffer = build.toString().getBytes();
		}
		return buffer;
	}
	public byte[] getSsrNonVegetarianListBytes()
	{
		byte[] buffer = null;
		if(ssrNonVegetarianList != null)
		{
			StringBuilder build = new StringBuilder();
			for(int i = 0;i < ssrNonVegetarianList.size();i++)
			{
				build.append(ssrNonVegetarianList.get(i));
				if(i != ssrNonVegetarianList.size()-1)
					build.append("|");
			}
			buffer = build.toString().getBytes();
		}
		return buffer;
	}
	
	/**
	 * Same "|"-split parsing as setBenefitList; these codes are what buildSsrArray can append
	 * after the chosen SSR list.
	 */
	public void setValuePackSsrList(byte[] bytes)
	{
		String joinedText = new String(bytes);
		List<String> benefitsList = new ArrayList<String>();
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.valuePackSsrList = benefitsList;
	
	}
	
	public void setSsrVegetarianList(byte[] bytes)
	{
		String joinedText = new String(bytes);
		List<String> benefitsList = new ArrayList<String>();
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.ssrVegetarianList = benefitsList;
	
	}
	
	public void setSsrNonVegetarianList(byte[] bytes)
	{
		String joinedText = new String(bytes);
		List<String> benefitsList = new ArrayList<String>();
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.ssrNonVegetarianList = benefitsList;
	
	}
	public void setValuePackSsrList(List<String> valuePackSsrList)
	{
		this.valuePackSsrList = valuePackSsrList;
	}
	/**
	 * Same "|"-split parsing as setBenefitList, filling the default SSR list that buildSsrArray
	 * uses when neither meal flag is set.
	 */
	public void setSsrList(byte[] bytes)
	{
		String joinedText = new String(bytes);
		List<String> benefitsList = new ArrayList<String>();
		String[] benefits = joinedText.split("\\|");
		for(int i = 0;i < benefits.length;i++)
		{
			String entry = benefits[i];
			if(entry != null && entry.length() > 0)
				benefitsList.add(entry);
		}
		this.ssrList = benefitsList;
	}
	
	public void setSsrList(List<String> ssrList)
	{
		this.ssrList = ssrList;
	}

	public String getPackType()
	{
		return packType;
	}
	
	public void setPackType(String packType)
	{
		this.packType = packType;
	}

	public int getSsrCount()
	{
		return ssrCount;
	}

	public Map<Integer,List<SSRItemModel>> getSsrItemsMap()
	{
		return ssrItemsMap;
	}

	public void setSsrItemsMap(Map<Integer,List<SSRItemModel>> ssrItemsMap)
	{
		this.ssrItemsMap = ssrItemsMap;
	}
	
	public void setSsrCount(int ssrCount)
	{
		this.ssrCount = ssrCount;
	}
	
	public void setSsrItemsByCode(Map<Integer,List<SSRItemModel>> ssrItemsByCode)
	{
		this.ssrItemsByCode = ssrItemsByCode;
	}
	
	/**
	 * Accepts only a HashMap, unlike the Map-typed setters beside it.
	 */
	public void setSsrItemsHash(HashMap<Integer,List<SSRItemModel>> map)
	{
		this.ssrItemsHash = map;
	}
	
	/**
	 * Shares the other pack's list objects rather than copying their entries, so changes to a list
	 * in either pack show up in both. The active flag, the amounts, the SSR item maps, id, title,
	 * category and the insurance byte fields are not copied.
	 */
	public void copyFrom(ValuePackModel other)
	{
		this.benefitImages = other.getBenefitImages();
		this.benefitInsuranceImages = other.getBenefitInsuranceImages();
		this.benefitList = other.getBenefitList();
		this.extraBenefits = other.getExtraBenefits();
		this.packageOptions = other.getPackageOptions();
		// Takes the other pack's available benefits, so when its fares are empty this pack's
		// benefitFares becomes the other's benefitList.
		this.benefitFares = other.getAvailableBenefits();
		this.ssrList = other.getSsrList();
		this.valuePackSsrList = other.getValuePackSsrList();
		this.ssrVegetarianList = other.getSsrVegetarianList();
		this.ssrNonVegetarianList = other.getSsrNonVegetarianList();
		this.packCode = other.getPackCode(); 
		this.packType = other.getPackType();
		this.ssrCount = other.getSsrCount();
	}
	
	/**
	 * Public fields that callers may write directly; getTotalAmount just reads totalAmount back.
	 */
	public double totalAmount = 0;
	public double packPrice = 0;

	public double getTotalAmount()
	{
		return totalAmount ;
	}

	public boolean isActive()
	{
		return active;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

/**
 * Picks one SSR list by meal flags, optionally appends the value pack codes, and turns each code
 * into a JSON object. With ssrList [S1] and valuePackSsrList [V1] and only includeValuePack set,
 * the result holds two objects, one for S1 and one for V1.
 */
public JSONArray buildSsrArray(boolean includeValuePack,boolean vegetarian,boolean nonVegetarian,boolean valuePackNonVegetarian)
	{
		List<String> tempList = new ArrayList<String>();
		
		List<String> ssrArray = null;
		// The vegetarian flag wins over both non-vegetarian flags; either non-vegetarian flag
		// picks the non-vegetarian list, and with no flag set the plain ssrList is used.
		if(vegetarian)
		{
			ssrArray = ssrVegetarianList;
			LogHelper.debug("ssrListVegetarian");
		}
		else if(nonVegetarian || valuePackNonVegetarian )
		{
			ssrArray = ssrNonVegetarianList;
			LogHelper.debug("ssrListNonVegetarian");
		}
		else
		{
			ssrArray = ssrList;
			LogHelper.debug("ssrList");
		}
		
		// An empty chosen list returns null even when valuePackSsrList has codes, so callers must
		// handle null.
		if(ssrArray == null || ssrArray.size() == 0)
			return null;
		
		tempList.addAll(ssrArray);
		if(includeValuePack && valuePackSsrList != null)
		{
			if(valuePackSsrList.size() > 0)
			{
				tempList.addAll(valuePackSsrList);
			}
		}
		
		try
		{
			
			JSONArray array = new JSONArray();
			
			for(String ssrCode:tempList)
			{
				// Each code fills both SSRCode and FeeCode, with zero numbers and a zero total,
				// under the fixed category "Valuepack".
				JSONObject ssrJson = new JSONObject();
				LogHelper.debug("added valuepack ssr code = "+ ssrCode);
				ssrJson.put("SSRCode",ssrCode);
				ssrJson.put("SSRNumber",0);
				ssrJson.put("FeeCode", ssrCode);
				ssrJson.put("FeeNumber",0);
				ssrJson.put("AmountTotal",  0);
				ssrJson.put("Category", "Valuepack");
				array.put(ssrJson);
			}
			
			return array;
		}
		catch(JSONException e)
		{
			LogHelper.error(e.getMessage());
		}
		
		return null;
	}

    // The pack's row id, title and category, and its insurance SSR list and benefit lists as the value pack table keeps them.
    int id;
    String title;
    String category;
    byte[] ssrListInsurance;
    byte[] insuranceBenefits;
    byte[] inFlightEntertainmentBenefits;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public byte[] getSsrListInsurance() {
        return ssrListInsurance;
    }

    public void setSsrListInsurance(byte[] ssrListInsurance) {
        this.ssrListInsurance = ssrListInsurance;
    }

    public byte[] getInsuranceBenefits() {
        return insuranceBenefits;
    }

    public void setInsuranceBenefits(byte[] insuranceBenefits) {
        this.insuranceBenefits = insuranceBenefits;
    }

    public byte[] getInFlightEntertainmentBenefits() {
        return inFlightEntertainmentBenefits;
    }

    public void setInFlightEntertainmentBenefits(byte[] inFlightEntertainmentBenefits) {
        this.inFlightEntertainmentBenefits = inFlightEntertainmentBenefits;
    }
}
