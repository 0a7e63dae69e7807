/*
 * Leaderboard payload: the caller's own row in MyrankBean, a top-level yesterday profit total, and
 * the list of RanksBean rows. Only rankno is numeric; counts, ids, times and profits are Strings,
 * so ordering by profit or count needs parsing. Nested classes are static and mutable, with plain
 * getters and setters.
 */
package com.dorberix.tapp.bean;

import java.util.List;

public class Ranking {


    /**
     * Null until set; code that shows the caller's own rank must check for that.
     */
    private MyrankBean myrank;
    private String yesdayprofittotal;
    /**
     * Stored and returned as the same list reference, with no copy and no sorting applied here.
     */
    private List<RanksBean> ranks;

    public MyrankBean getMyrank() {
        return myrank;
    }

    public void setMyrank(MyrankBean myrank) {
        this.myrank = myrank;
    }


    public String getYesdayprofittotal() {
        return yesdayprofittotal;
    }

    public void setYesdayprofittotal(String yesdayprofittotal) {
        this.yesdayprofittotal = yesdayprofittotal;
    }

    public List<RanksBean> getRanks() {
        return ranks;
    }

    public void setRanks(List<RanksBean> ranks) {
        this.ranks = ranks;
    }

    /**
     * The caller's own position: rankno is an int, while the count, statistics id, statistics time
     * and tj id are text.
     */
    public static class MyrankBean {

        private int rankno;
        private String regcount;
        private String statisticsid;
        private String statisticstime;
        private String tjid;

        public int getRankno() {
            return rankno;
        }

        public void setRankno(int rankno) {
            this.rankno = rankno;
        }

        public String getRegcount() {
            return regcount;
        }

        public void setRegcount(String regcount) {
            this.regcount = regcount;
        }

        public String getStatisticsid() {
            return statisticsid;
        }

        public void setStatisticsid(String statisticsid) {
            this.statisticsid = statisticsid;
        }

        public String getStatisticstime() {
            return statisticstime;
        }

        public void setStatisticstime(String statisticstime) {
            this.statisticstime = statisticstime;
        }

        public String getTjid() {
            return tjid;
        }

        public void setTjid(String tjid) {
            this.tjid = tjid;
        }
    }

    /**
     * One leaderboard row. Here tjid and regcount are Strings, unlike Regcentsinit.RanksBean where
     * they are an int, so the two row types are not interchangeable.
     */
    public static class RanksBean {

        private String tjid;
        private String name;
        private String regcount;
        private String yesdayprofittotal;

        public String getTjid() {
            return tjid;
        }

        public void setTjid(String tjid) {
            this.tjid = tjid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRegcount() {
            return regcount;
        }

        public void setRegcount(String regcount) {
            this.regcount = regcount;
        }

        public String getYesdayprofittotal() {
            return yesdayprofittotal;
        }

        public void setYesdayprofittotal(String yesdayprofittotal) {
            this.yesdayprofittotal = yesdayprofittotal;
        }
    }


}
