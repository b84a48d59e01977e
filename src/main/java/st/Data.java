package st;

public class Data {
    public static final float[][][][] MAP_DATA_ADO = {};
    public static final float[][][][] MAP_DATA_ITEM = {};
}
