/*
 * Sets each kept field to its own value, saves, zeroes those fields and the stats derived from
 * them, then restarts the game. It checks that the start loads every field back and works out hp,
 * dodge rate, double-gold rate and xijin time again from the loaded levels.
 */
package st;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SaveTest extends GameTest {
    /** What a save keeps, in State.save_PlayerData's order. */
    static final String[] KEPT = {"myGold", "missionNum", "maxHp_level", "shanbi_level", "addGoldRate_level",
            "doubleGoldRate_level", "xijin_level", "lixi_level", "iceNum", "lajiaoNum", "wudiNum",
            "haveNormalMoto", "haveDianlvMoto", "haveHaleiMoto", "haveShatanMoto", "haveYueyeMoto",
            "haveHuojian", "haveWudi", "useNormalMoto", "useDianlvMoto", "useHaleiMoto", "useShatanMoto",
            "useYueyeMoto", "useHuojian", "buyGame", "isJiaoyu", "day"};

    @Test
    public void progressIsSavedAndLoadedByTheNextStart() throws Exception {
        // Index plus 2 gives each field a distinct nonzero value, so a field saved or loaded in
        // the wrong slot fails. maxHp_level (index 2) becomes 4, shanbi_level 5,
        // doubleGoldRate_level 7 and xijin_level 8.
        for (int i = 0; i < KEPT.length; i++) set(KEPT[i], i + 2);
        State.save_PlayerData();
        for (String f : KEPT) set(f, 0);
        STPlay.hp = STPlay.shanbiRate = STPlay.doubleGoldRate = STPlay.xijinCanUseTime = 0;
        restart();
        for (int i = 0; i < KEPT.length; i++) assertEquals(KEPT[i], i + 2, get(KEPT[i]));
        // the start works out the stats from the loaded levels (4, 5, 7 and 8)
        assertEquals(4 * 3 + 10, STPlay.hp);
        assertEquals(5 * 4, STPlay.shanbiRate);
        assertEquals(7 * 5, STPlay.doubleGoldRate);
        assertEquals(45 - 8 * 5, STPlay.xijinCanUseTime);
        // Statics outlive a test, so this leaves a plain player with only the first mission open.
        for (String f : KEPT) set(f, 0);
        STPlay.missionNum = 1;
    }
}
