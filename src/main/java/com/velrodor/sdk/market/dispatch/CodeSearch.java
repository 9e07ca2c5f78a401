/*
 * Looks up and searches securities in the CodeCache database. The find methods return the single
 * best row for a code. searchStocks normalizes the keyword, builds a filter matched to its shape,
 * and ranks rows by how the keyword matches, then by weight. It then drops duplicate rows by
 * used_name_id and attaches a highlight range to each result. Rows for which no highlight can be
 * computed are left out of the results.
 */
package com.velrodor.sdk.market.dispatch;

import android.content.Context;
import android.text.TextUtils;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.convert.DataConverter;
import com.velrodor.sdk.market.convert.StringUtil;
import com.velrodor.sdk.market.quote.CodeEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 代码搜索工具类
 */
public final class CodeSearch {

    /**
     * Same lookup without a name filter. A negative setCode matches any market.
     */
    public static UPMarketData findByCode(Context context, int setCode, String code) {
        return findByCodeAndName(context, setCode, code, null);
    }

    /**
     * 根据市场和代码名称查询股票
     * @param context Context
     * @param setCode 市场
     * @param code 代码
     * @param name 查询的关键字
     * @return 股票数据，如果没有查询到任何内容，返回null
     */
    public static UPMarketData findByCodeAndName(Context context, int setCode, String code, String name) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }

        // queryByCode never returns null and holds at most one row.
        List<CodeEntity> codeList = CodeCache.getInstance(context).queryByCode(setCode, code, name);
        if (codeList.isEmpty()) {
            return null;
        }

        return DataConverter.toMarketData(codeList.get(0));
    }

    /**
     * 搜索股票
     * @param context Context
     * @param keyword 查询的关键字
     * @param upCodeOnly 是否只搜索代码
     * @return 搜索到的股票数据，如果没有搜索到任何内容，可能返回null
     */
    public static List<UPMarketData> searchStocks(Context context, String keyword, boolean searchInitial, boolean upCodeOnly, String whereConditions) {
        // The normalized text is used unescaped for the in-memory matching in buildSearchResults,
        // while sqlText is what goes into the SQL.
        String text = StringUtil.normalizeKeyword(keyword, searchInitial);
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        // 转义单引号后再拼接到 SQL 中
        String sqlText = text.replace("'", "''");
        String where = buildWhereClause(sqlText, upCodeOnly);
        // The caller's conditions are parenthesised so their ORs cannot combine with the keyword
        // clause's ORs.
        if (!TextUtils.isEmpty(whereConditions)) {
            where = "(" + whereConditions + ") AND (" + where + ")";
        }
        // Ranks exact initials matches highest (5), then code prefix (4), initials prefix (3),
        // initials anywhere (2) and name prefix (1). Ties fall back to the stored weight.
        String order = "(CASE " +
                "WHEN simple_pinyin = '" + sqlText + "' THEN 5" +
                " WHEN normalized_code LIKE '" + sqlText + "%' THEN 4" +
                " WHEN simple_pinyin LIKE '" + sqlText + "%' THEN 3" +
                " WHEN simple_pinyin LIKE '%" + sqlText + "%' THEN 2" +
                " WHEN normalized_name LIKE '" + sqlText + "%' THEN 1" +
                " ELSE 0 END) DESC," +
                "weight DESC";
        // No bind arguments, because the keyword is already inlined. At most 50 rows are fetched
        // before deduplication.
        List<CodeEntity> codes = CodeCache.getInstance(context).queryEntities(where, null, order, 50);
        if (codes == null || codes.isEmpty()) {
            return null;
        }
        return buildSearchResults(filterDuplicates(codes), text);
    }

    /**
     * Chooses the columns to match from the keyword's shape as judged by StringUtil. Only the
     * final branch also searches the pinyin columns and code_ext.
     */
    private static String buildWhereClause(String keyword, boolean upCodeOnly) {
        String whereCondition;
        if (upCodeOnly) {
            whereCondition = "normalized_code LIKE '%" + keyword + "%'";
        } else if (StringUtil.isCodeLike(keyword)) {
            whereCondition = "normalized_code LIKE '%" + keyword + "%' OR normalized_name LIKE '%" + keyword + "%'";
        } else if (StringUtil.isNameLike(keyword)) {
            whereCondition = "normalized_name LIKE '%" + keyword + "%'";
        } else {
            whereCondition = "normalized_code LIKE '%" + keyword + "%' OR normalized_name LIKE '%" + keyword + "%' OR simple_pinyin LIKE '%" + keyword + "%' OR normalized_pinyin LIKE '%" + keyword + "%' OR code_ext LIKE '%" + keyword + "%'";
        }
        return whereCondition;
    }

    /**
     * Keeps one form per market and code. A 10000 row always stays, a 0 row stays only if no 10000
     * row shares its key, and any other row only if neither exists. For example, rows for one code
     * with ids 0, 10000 and 5 leave just the 10000 row. The input order is preserved.
     */
    private static List<CodeEntity> filterDuplicates(List<CodeEntity> codes) {
        Set<Integer> keySet0 = new HashSet<>();
        Set<Integer> keySet10000 = new HashSet<>();
        for (CodeEntity entity : codes) {
            if (entity.usedNameId == 0) {
                keySet0.add(MarketDataCache.buildCacheKey(entity.setCode, entity.code));
            } else if (entity.usedNameId == 10000) {
                keySet10000.add(MarketDataCache.buildCacheKey(entity.setCode, entity.code));
            }
        }
        List<CodeEntity> results = new ArrayList<>();
        for (CodeEntity entity : codes) {
            if (entity.usedNameId == 10000) {
                results.add(entity);
            } else if (entity.usedNameId == 0) {
                if (!keySet10000.contains(MarketDataCache.buildCacheKey(entity.setCode, entity.code))) {
                    results.add(entity);
                }
            } else {
                int key = MarketDataCache.buildCacheKey(entity.setCode, entity.code);
                if (!keySet0.contains(key) && !keySet10000.contains(key)) {
                    results.add(entity);
                }
            }
        }
        return results;
    }

    /**
     * Finds where the keyword matches, trying normalized code (mode 0), then normalized name (1),
     * then lowercased code_ext (3), then pinyin (2). position is the keyword's share of the
     * matched field as an integer percentage, and begin and end are inclusive indexes.
     */
    private static List<UPMarketData> buildSearchResults(List<CodeEntity> codes, String keyword) {
        List<UPMarketData> results = new ArrayList<>();
        for (CodeEntity code : codes) {
            UPMarketData.Config config = null;

            int index;
            if (code.normalizedCode != null && (index = code.normalizedCode.indexOf(keyword)) > -1) {
                config = new UPMarketData.Config();
                config.mode = 0;
                // For example, "600" inside "600519" gives 3 * 100 / 6 = 50, with begin 0 and end
                // 2.
                config.position = keyword.length() * 100 / code.normalizedCode.length();
                config.begin = index;
                config.end = index + keyword.length() - 1;
            } else if (code.normalizedName != null && (index = code.normalizedName.indexOf(keyword)) > -1) {
                config = new UPMarketData.Config();
                config.mode = 1;
                config.position = keyword.length() * 100 / code.normalizedName.length();
                config.begin = index;
                config.end = index + keyword.length() - 1;
            } else if (code.codeExt != null && (index = code.codeExt.toLowerCase().indexOf(keyword)) > -1) {
                config = new UPMarketData.Config();
                config.mode = 3;
                config.position = keyword.length() * 100 / code.codeExt.length();
                config.begin = index;
                config.end = index + keyword.length() - 1;
            } else {
                config = findFieldMatch(code, keyword);
            }
            if (config != null) {
                config.keyName = code.normalizedCode;
                config.keyValue = code.normalizedName;
                // Maps the range onto the original code for mode 0 and onto the original name for
                // every other mode. A null mapping drops the row from the results.
                int[] rangeInOrigin = config.mode == 0 ? StringUtil.mapRange(code.code, config.begin, config.end) : StringUtil.mapRange(code.name, config.begin, config.end);
                if (rangeInOrigin != null) {
                    config.begin = rangeInOrigin[0];
                    config.end = rangeInOrigin[1];
                    UPMarketData data = DataConverter.toMarketData(code);
                    data.config = config;
                    results.add(data);
                }
            }
        }
        return results;
    }

    /**
     * Matches the keyword against the syllables of each ☆-separated pinyin group, starting at the
     * first syllable and shifting the start one syllable on each failure. On success, begin and
     * end are the first and last syllable indexes used. Returns null when no group matches.
     */
    private static UPMarketData.Config findFieldMatch(CodeEntity code, String keyword) {
        String[] pinyinGroups = StringUtil.splitText(code.pinyin, "\u2606");
        if (pinyinGroups == null || pinyinGroups.length == 0) {
            return null;
        }
        UPMarketData.Config config = new UPMarketData.Config();
        config.mode = 2;
        for (String pinyin : pinyinGroups) {
            String[] segments = StringUtil.splitText(pinyin, " ");
            // One letter per syllable is tried first, but only when the keyword is no longer than
            // the syllable count.
            boolean singleWord = keyword.length() <= segments.length;
            // 先按每个拼音取一个字母匹配，未命中时再按多字母前缀匹配
            while (true) {
                String match = keyword;
                int miss = 0;
                for (int index = 0; index < segments.length; index++) {
                    boolean success = false;
                    // In multi-letter mode the longest prefix of the remaining keyword is consumed
                    // first, with no backtracking to shorter choices later.
                    for (int len = singleWord ? 1 : match.length(); len > 0; len--) {
                        String part = match.substring(0, len);
                        if (segments[index].startsWith(part)) {
                            match = match.substring(len);
                            success = true;
                            break;
                        }
                    }
                    if (success) {
                        if (match.length() == 0) {
                            // For example, with syllables ping/an/yin/hang, "payh" matches in the
                            // first pass and gives 4 * 100 / 4 = 100, begin 0, end 3. "yinh" fails
                            // one letter per syllable, then matches yin+h and gives (3 + 1 - 2) *
                            // 100 / 4 = 50, begin 2, end 3.
                            config.position = (index + 1 - miss) * 100 / segments.length;
                            config.begin = miss;
                            config.end = index;
                            return config;
                        } else if (index == segments.length - 1) {
                            break;
                        }
                    } else {
                        match = keyword;
                        // Resets the keyword and sets index to the old start, so the loop
                        // increment restarts matching at the next start syllable, which equals the
                        // new miss.
                        index = miss++;
                    }
                }
                // A keyword longer than one character gets a second pass with multi-letter
                // prefixes before the next pinyin group is tried.
                if (singleWord && keyword.length() > 1) {
                    singleWord = false;
                    continue;
                }
                break;
            }
        }
        return null;
    }
}
