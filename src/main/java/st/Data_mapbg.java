package st;

public class Data_mapbg {
    public static final float[][][][] MAP_DATA_BG = {};
}
