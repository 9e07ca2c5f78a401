/*
 * Sorts market quote lists, board lists, group lists and sector lists in place with
 * Collections.sort, using an anonymous comparator built on each call. The two public sorters pick
 * one numeric field from an integer field code. They flip the sign of the comparison unless the
 * sort type is 1, so 1 gives ascending order and every other value gives descending order. Double
 * fields go through a tolerance check that treats differences under 1e-9 as equal, while long
 * fields are compared exactly. The package-private helpers return the same list they sorted, or
 * null for null input.
 */
package com.velrodor.sdk.market.convert;

import com.velrodor.sdk.market.UPMarketData;
import com.velrodor.sdk.market.model.Board;
import com.velrodor.sdk.market.model.Group;
import com.velrodor.sdk.market.model.Sector;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Market数据排序Helper类
 */
public class MarketDataSorter {

    /**
     * Default tolerance of 1e-9: two doubles whose difference lies strictly between -1e-9 and 1e-9
     * compare as equal.
     */
    private static final double EPSILON = Math.pow(10.0, -9.0);

    /**
     * 对行情数据列表进行排序
     */
    public static void sortMarketData(final List<UPMarketData> list, final int sortField, final int sortType) {
        // A null list is left alone, and an empty or one-element list passes through
        // Collections.sort unchanged. Because Collections.sort is stable, elements that tie on the
        // chosen field keep their incoming order in both directions, since negating 0 still gives
        // 0.
        if (list == null) {
            return;
        }
        Collections.sort(list, new Comparator<UPMarketData>() {
            @Override
            public int compare(UPMarketData lValue, UPMarketData rValue) {
                // sortField为排序字段编号，未知编号视为相等
                int ret = 0;
                if (sortField == 6) {
                    ret = compareDoubles(lValue.lastPrice, rValue.lastPrice);
                } else if (sortField == 1) {
                    ret = compareDoubles(lValue.zdf, rValue.zdf);
                } else if (sortField == 10) {
                    ret = compareDoubles(lValue.zd5, rValue.zd5);
                } else if (sortField == 2) {
                    ret = compareDoubles(lValue.zdr, rValue.zdr);
                } else if (sortField == 3) {
                    ret = compareDoubles(lValue.zdz, rValue.zdz);
                } else if (sortField == 4) {
                    ret = compareDoubles(lValue.rq, rValue.rq);
                } else if (sortField == 5) {
                    ret = compareDoubles(lValue.zhenf, rValue.zhenf);
                } else if (sortField == 8) {
                    ret = compareDoubles(lValue.neipan, rValue.neipan);
                } else if (sortField == 11) {
                    ret = compareDoubles(lValue.ddeLargeZjlr, rValue.ddeLargeZjlr);
                } else if (sortField == 12) {
                    ret = compareDoubles(lValue.entrustBuySellRatio, rValue.entrustBuySellRatio);
                } else if (sortField == 13) {
                    ret = compareDoubles(lValue.ecost, rValue.ecost);
                } else if (sortField == 14) {
                    ret = compareDoubles(lValue.evalue, rValue.evalue);
                } else if (sortField == 15) {
                    ret = compareDoubles(lValue.value, rValue.value);
                } else if (sortField == 16) {
                    ret = compareDoubles(lValue.outerVol, rValue.outerVol);
                } else if (sortField == 17) {
                    // Field 17 is the only one here compared as a long, and it reads through
                    // volumeInfo, so for this code every element needs a non-null volumeInfo;
                    // field 23 likewise reads through commissionInfo.
                    ret = compareLongs(lValue.volumeInfo.innerVol, rValue.volumeInfo.innerVol);
                } else if (sortField == 18) {
                    ret = compareDoubles(lValue.allZhangting, rValue.allZhangting);
                } else if (sortField == 19) {
                    ret = compareDoubles(lValue.allDieting, rValue.allDieting);
                } else if (sortField == 20) {
                    ret = compareDoubles(lValue.prevZhangting, rValue.prevZhangting);
                } else if (sortField == 21) {
                    ret = compareDoubles(lValue.reverse51Time, rValue.reverse51Time);
                } else if (sortField == 22) {
                    ret = compareDoubles(lValue.positive51Time, rValue.positive51Time);
                } else if (sortField == 23) {
                    ret = compareDoubles(lValue.commissionInfo.changeRatio, rValue.commissionInfo.changeRatio);
                } else if (sortField == 46) {
                    ret = compareDoubles(lValue.currentYingli, rValue.currentYingli);
                } else if (sortField == 47) {
                    ret = compareDoubles(lValue.currentYingkui, rValue.currentYingkui);
                } else if (sortField == 50) {
                    ret = compareDoubles(lValue.accountZsYingli, rValue.accountZsYingli);
                }
                // The sign is negated rather than the arguments swapped: with sortType 2 and
                // lastPrice 10.0 against 9.5, ret is 1 and the result is -1, so 10.0 sorts first.
                // Negation cannot overflow because ret is only -1, 0 or 1.
                return sortType == 1 ? ret : -ret;
            }
        });
    }

    /**
     * 对Board数据列表进行排序
     */
    public static void sortRecords(final List<Board> records, final int sortField, final int sortType) {
        if (records == null) {
            return;
        }
        Collections.sort(records, new Comparator<Board>() {
            @Override
            public int compare(Board board0, Board board1) {
                int result;
                if (sortField == 6) {
                    result = compareDoubles(board0.lastPrice, board1.lastPrice);
                } else if (sortField == 1) {
                    result = compareDoubles(board0.zdf, board1.zdf);
                } else if (sortField == 4) {
                    // The same code does not select the same field in both public methods: 4 picks
                    // ddeLargeZjlr for boards but rq for quotes, so callers need codes that match
                    // the list type.
                    result = compareDoubles(board0.ddeLargeZjlr, board1.ddeLargeZjlr);
                } else if (sortField == 25) {
                    result = compareDoubles(board0.sectorCycleChangePercent, board1.sectorCycleChangePercent);
                } else if (sortField == 26) {
                    result = compareDoubles(board0.sectorLeadUpNum, board1.sectorLeadUpNum);
                } else if (sortField == 27) {
                    result = compareDoubles(board0.sectorNonLeadUpNum, board1.sectorNonLeadUpNum);
                } else if (sortField == 28) {
                    result = compareDoubles(board0.sectorLeadDownNum, board1.sectorLeadDownNum);
                } else if (sortField == 29) {
                    result = compareDoubles(board0.sectorNonLeadDownNum, board1.sectorNonLeadDownNum);
                } else if (sortField == 30) {
                    result = compareDoubles(board0.sectorLeadEquNum, board1.sectorLeadEquNum);
                } else if (sortField == 31) {
                    // Fields 31 and 32 are counts compared exactly as longs; every other board
                    // field goes through the 1e-9 tolerance.
                    result = compareLongs(board0.upNum, board1.upNum);
                } else if (sortField == 32) {
                    result = compareLongs(board0.downNum, board1.downNum);
                } else {
                    // Any unlisted code makes every pair tie, so the stable sort leaves the boards
                    // in their input order whatever sortType is.
                    result = 0;
                }
                return sortType == 1 ? result : -result;
            }
        });
    }

    /**
     * 对Group数据按降序排序
     */
    static List<Group> sortByKeyDesc(final List<Group> clientHGroups) {
        // Orders descending by groupId by negating the ascending long comparison; for example, ids
        // 3, 7, 5 end up as 7, 5, 3. The list passed in is reordered and returned as the result.
        if (clientHGroups == null) {
            return null;
        }
        Collections.sort(clientHGroups, new Comparator<Group>() {
            @Override
            public int compare(Group arg0, Group arg1) {
                return -compareLongs(arg0.groupId, arg1.groupId);
            }
        });
        return clientHGroups;
    }

    /**
     * 对Sector列表及其成员列表进行排序
     */
    static List<Sector> sortNestedLists(final List<Sector> blocks) {
        if (blocks == null) {
            return null;
        }
        Collections.sort(blocks, new Comparator<Sector>() {
            @Override
            public int compare(Sector arg0, Sector arg1) {
                // Sectors are ordered ascending by sectorId first; the member sorting below runs
                // afterwards and does not move the sectors.
                return compareLongs(arg0.sectorId, arg1.sectorId);
            }
        });
        for (Sector block : blocks) {
            // A null members list is skipped; each non-null one is sorted ascending by value with
            // the 1e-9 tolerance.
            if (block.members != null) {
                Collections.sort(block.members, new Comparator<Sector.SectorMember>() {
                    @Override
                    public int compare(Sector.SectorMember arg0, Sector.SectorMember arg1) {
                        return compareDoubles(arg0.value, arg1.value);
                    }
                });
            }
        }
        return blocks;
    }

    /**
     * A precision p above 0 sets the tolerance to 10^-(p+1). For example, p = 2 gives 0.001, so
     * 1.2341 and 1.2349 (delta -0.0008) compare equal. A precision of 0 or below falls back to
     * EPSILON, and within this class compareDoubles always passes 0.
     */
    private static int compareWithPrecision(double lValue, double rValue, int precision) {
        if (precision > 0) {
            return compareWithTolerance(lValue, rValue, Math.pow(10.0, -(precision + 1)));
        }
        return compareWithTolerance(lValue, rValue, EPSILON);
    }

    /**
     * The result comes from the sign of the difference, and a difference smaller in magnitude than
     * epsilon counts as a tie; a delta exactly equal to epsilon already counts as greater. If
     * either value is NaN, delta is NaN, both tests fail and the result is 0.
     */
    private static int compareWithTolerance(double lValue, double rValue, double epsilon) {
        double delta = lValue - rValue;
        if (delta >= epsilon) {
            return 1;
        }
        if (delta <= -epsilon) {
            return -1;
        }
        return 0;
    }

    private static int compareDoubles(double lValue, double rValue) {
        return compareWithPrecision(lValue, rValue, 0);
    }

    /**
     * Exact three-way comparison done with relational tests rather than subtraction, so large
     * values of opposite sign cannot overflow into a wrong sign.
     */
    private static int compareLongs(long lValue, long rValue) {
        if (lValue > rValue) {
            return 1;
        } else if (lValue < rValue) {
            return -1;
        } else {
            return 0;
        }
    }
}
