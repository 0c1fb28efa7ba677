package com.norbetix.cow.kundali;

/**
 * Holds fixed lookup tables alongside several AstroData records. The tables are private instance
 * fields, so each new Astro allocates its own copies. The AstroData fields and retArray are public
 * and can be replaced or altered by any holder of the instance.
 */
public class Astro {
    /**
     * Twelve entries, one per index 0 to 11, each holding a value from 0 to 6. An index outside 0
     * to 11 throws ArrayIndexOutOfBoundsException.
     */
    private int[] m_signLordList = new int[]{2, 5, 3, 1, 0, 3, 5, 2, 4, 6, 6, 4};
    /**
     * Nine entries, each a value from 0 to 11, so any of them can index the twelve-entry arrays
     * such as m_signLordList.
     */
    private int[] m_exaltSign = new int[]{0, 1, 9, 5, 3, 11, 6, 1, 7};
    /**
     * Same contents in the same order as m_horaLords. They are separate arrays, so a change to one
     * does not reach the other.
     */
    private int[] m_HoraSigns = new int[]{0, 5, 3, 1, 6, 4, 2};
    /**
     * Each entry is the matching m_exaltSign entry plus six, wrapped at twelve. At index 2 that
     * gives 9 + 6 = 15, and 15 mod 12 = 3. Keep the two arrays in step when either one changes.
     */
    private int[] m_debliSign = new int[]{6, 7, 3, 11, 9, 5, 0, 7, 1};
    /**
     * Identical to m_HoraSigns; keep both in step if either is edited.
     */
    private int[] m_horaLords = new int[]{0, 5, 3, 1, 6, 4, 2};
    /**
     * Seven entries falling by 4 from 26 to 2, so entry i equals 26 - 4 * i; index 3 gives 14.
     */
    private int[] m_manditable = new int[]{26, 22, 18, 14, 10, 6, 2};
    /**
     * There are twelve entries with values 0 to 7. The value 7 appears only here, at index 2, so a
     * consumer of this array must accept one value more than the night table produces.
     */
    private int[] m_triRashiLordListDay = new int[]{0, 5, 7, 5, 4, 1, 3, 2, 6, 2, 4, 1};
    /**
     * This has twelve entries with values 0 to 6, and the same length as m_triRashiLordListDay, so
     * both can be indexed with the same value. It never yields 7, which the day table does at
     * index 2.
     */
    private int[] m_triRashiLordListNight = new int[]{4, 1, 3, 2, 0, 5, 6, 5, 6, 2, 4, 1};
    /**
     * Indexed as [block][row][column], with 8 blocks of 8 rows of 12 booleans each. The last index
     * runs 0 to 11, matching the length of m_signLordList.
     */
    private boolean[][][] AshtVargTable = new boolean[][][]{
        new boolean[][]{
            new boolean[]{false, false, true, true, false, true, false, false, false, true, true, true},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, true},
            new boolean[]{true, false, true, false, false, true, false, false, false, true, true, false},
            new boolean[]{true, true, false, true, false, true, false, true, false, true, true, false},
            new boolean[]{true, true, false, true, true, true, true, false, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, false, false},
            new boolean[]{true, false, true, true, false, true, false, false, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, true, true, true, true},
            new boolean[]{false, false, false, false, true, true, false, false, true, false, true, false},
            new boolean[]{false, false, false, false, false, true, true, false, false, false, false, true},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, true, false, true, false, false, false, true, true, true}},
        new boolean[][]{
            new boolean[]{false, false, true, false, false, true, true, true, false, true, true, false},
            new boolean[]{true, false, true, false, false, true, true, false, false, true, true, false},
            new boolean[]{false, true, true, false, true, true, false, false, true, true, true, false},
            new boolean[]{true, false, true, true, true, false, true, true, false, true, true, false},
            new boolean[]{true, false, false, true, false, false, true, true, false, true, true, true},
            new boolean[]{false, false, true, true, true, false, true, false, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, true, false, true, true, false, false, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{false, false, false, false, false, true, false, false, false, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, false, false, true, true},
            new boolean[]{true, false, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, false, false, true, true, false, false, true, false, true, true},
            new boolean[]{false, true, false, true, false, true, false, true, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, false, true, false, true, true, false, false, true, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, false, false, true, true},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, true, false, true, false, true, false, true, false, true, true, false}},
        new boolean[][]{
            new boolean[]{true, true, true, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, true, false, false, true, false, true, false, true, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{true, true, false, true, true, true, false, false, true, true, true, false},
            new boolean[]{true, true, true, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, true, false, false, true, true, false, false, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, false, true},
            new boolean[]{true, true, false, true, true, true, true, false, true, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, false, false, false, false, false, true, false, false, true, true},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, true, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, true, false, true, false},
            new boolean[]{false, false, false, false, true, false, false, true, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, true, true, false},
            new boolean[]{false, false, true, true, true, false, false, true, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, false}},
        new boolean[][]{
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, false, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, true, true, true, true},
            new boolean[]{false, false, false, false, true, true, false, false, false, false, true, true},
            new boolean[]{false, false, false, false, false, true, false, false, false, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{true, false, true, true, false, true, false, false, false, true, true, false}}};
    /**
     * This has the same 8 by 8 by 12 shape as AshtVargTable and the same values, except two rows
     * (counting from zero): block 2 row 4 and block 6 row 2. Each of those rows keeps its count of
     * true entries (seven and six) but has a true in a different column. Per-row totals therefore
     * agree between the two tables while per-column lookups differ. An edit to one table is not
     * mirrored in the other.
     */
    private boolean[][][] AshtVargTable1 = new boolean[][][]{
        new boolean[][]{
            new boolean[]{false, false, true, true, false, true, false, false, false, true, true, true},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, true},
            new boolean[]{true, false, true, false, false, true, false, false, false, true, true, false},
            new boolean[]{true, true, false, true, false, true, false, true, false, true, true, false},
            new boolean[]{true, true, false, true, true, true, true, false, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, false, false},
            new boolean[]{true, false, true, true, false, true, false, false, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, true, true, true, true},
            new boolean[]{false, false, false, false, true, true, false, false, true, false, true, false},
            new boolean[]{false, false, false, false, false, true, true, false, false, false, false, true},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, false, true, true, false, true, false, false, false, true, true, true}},
        new boolean[][]{
            new boolean[]{false, false, true, false, false, true, true, true, false, true, true, false},
            new boolean[]{true, false, true, false, false, true, true, false, false, true, true, false},
            new boolean[]{false, true, true, false, true, true, false, false, true, true, true, false},
            new boolean[]{true, false, true, true, true, false, true, true, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, true, true, false, true, false, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, true, false, true, true, false, false, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{false, false, false, false, false, true, false, false, false, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, false, false, true, true},
            new boolean[]{true, false, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, false, true, false, false, true, false, false, false, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, false, false, true, true, false, false, true, false, true, true},
            new boolean[]{false, true, false, true, false, true, false, true, false, true, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, false, true, false, true, true, false, false, true, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, false, false, true, true},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, true, true, true, false},
            new boolean[]{true, true, false, true, false, true, false, true, false, true, true, false}},
        new boolean[][]{
            new boolean[]{true, true, true, true, false, false, true, true, true, true, true, false},
            new boolean[]{false, true, false, false, true, false, true, false, true, false, true, false},
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{true, true, false, true, true, true, false, false, true, true, true, false},
            new boolean[]{true, true, true, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, true, false, false, true, true, false, false, true, true, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, false, true},
            new boolean[]{true, true, false, true, true, true, true, false, true, true, true, false}},
        new boolean[][]{
            new boolean[]{false, false, false, false, false, false, false, true, false, false, true, true},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, true},
            new boolean[]{false, false, true, true, false, true, false, false, true, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, true, false, true, false},
            new boolean[]{false, false, false, false, true, false, false, true, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, true, true, false},
            new boolean[]{false, false, true, true, true, false, false, true, true, true, true, false},
            new boolean[]{true, true, true, true, true, false, false, true, true, false, true, false}},
        new boolean[][]{
            new boolean[]{true, true, false, true, false, false, true, true, false, true, true, false},
            new boolean[]{false, false, true, false, false, true, false, false, false, false, true, false},
            new boolean[]{false, false, true, false, true, true, false, false, false, true, true, true},
            new boolean[]{false, false, false, false, false, true, false, true, true, true, true, true},
            new boolean[]{false, false, false, false, true, true, false, false, false, false, true, true},
            new boolean[]{false, false, false, false, false, true, false, false, false, false, true, true},
            new boolean[]{false, false, true, false, true, true, false, false, false, false, true, false},
            new boolean[]{true, false, true, true, false, true, false, false, false, true, true, false}}};
    /**
     * This holds each of 0 through 8 exactly once, so it can index the nine-slot dasaPeriods
     * without skipping or repeating a slot.
     */
    private int[] dasaorder = new int[]{8, 5, 0, 1, 2, 7, 4, 6, 3};
    /**
     * This is the only AstroData created at field initialization; the rest are created in the
     * constructor.
     */
    public AstroData astData = new AstroData();
    public AstroData vpData;
    public AstroData trData;
    public AstroData mvData;
    public AstroData rotData;
    public AstroData progData;
    public AstroData femaleData;
    /**
     * The nine slots read 0.0 until the constructor assigns them.
     */
    double[] dasaPeriods = new double[9];
    /**
     * Public and fixed at five int slots, all starting at 0.
     */
    public int[] retArray = new int[5];
    /**
     * The array is sized for 249 entries, and the constructor assigns indices 0 to 128 in
     * ascending order.
     */
    private double[] comb249 = new double[249];

    /**
     * Package-private, so only classes in com.norbetix.cow.kundali can call it directly. Once
     * it returns, all seven AstroData fields are non-null: astData from its field initializer and
     * the other six assigned here.
     */
    Astro() {
        // Field initializers have already run by this point, so every table and array above exists
        // before these assignments.
        this.vpData = new AstroData();
        this.trData = new AstroData();
        this.mvData = new AstroData();
        this.rotData = new AstroData();
        this.progData = new AstroData();
        this.femaleData = new AstroData();
        // The nine periods add up to 120 (7 + 20 + 6 + 10 + 7 + 18 + 16 + 19 + 17). Changing any
        // one value changes that total and anything that relies on it.
        this.dasaPeriods[0] = 7.0d;
        this.dasaPeriods[1] = 20.0d;
        this.dasaPeriods[2] = 6.0d;
        this.dasaPeriods[3] = 10.0d;
        this.dasaPeriods[4] = 7.0d;
        this.dasaPeriods[5] = 18.0d;
        this.dasaPeriods[6] = 16.0d;
        this.dasaPeriods[7] = 19.0d;
        this.dasaPeriods[8] = 17.0d;
        // The filled values rise strictly from 0.0 to 185.555556. They are ninths rounded to six
        // places, for example 0.777778 is 7/9 and 3.666667 is 33/9. Any lookup that assumes
        // ascending order depends on keeping that order when values are edited.
        this.comb249[0] = 0.0d;
        this.comb249[1] = 0.777778d;
        this.comb249[2] = 3.0d;
        this.comb249[3] = 3.666667d;
        this.comb249[4] = 4.777778d;
        this.comb249[5] = 5.555556d;
        this.comb249[6] = 7.555556d;
        this.comb249[7] = 9.333333d;
        this.comb249[8] = 11.444444d;
        this.comb249[9] = 13.333333d;
        this.comb249[10] = 15.555556d;
        this.comb249[11] = 16.222222d;
        this.comb249[12] = 17.333333d;
        this.comb249[13] = 18.111111d;
        this.comb249[14] = 20.111111d;
        this.comb249[15] = 21.888889d;
        this.comb249[16] = 24.0d;
        this.comb249[17] = 25.888889d;
        this.comb249[18] = 26.666667d;
        this.comb249[19] = 27.333333d;
        this.comb249[20] = 28.444444d;
        this.comb249[21] = 29.222222d;
        this.comb249[22] = 30.0d;
        this.comb249[23] = 31.222222d;
        this.comb249[24] = 33.0d;
        this.comb249[25] = 35.111111d;
        this.comb249[26] = 37.0d;
        this.comb249[27] = 37.777778d;
        this.comb249[28] = 40.0d;
        this.comb249[29] = 41.111111d;
        this.comb249[30] = 41.888889d;
        this.comb249[31] = 43.888889d;
        this.comb249[32] = 45.666667d;
        this.comb249[33] = 47.777778d;
        this.comb249[34] = 49.666667d;
        this.comb249[35] = 50.444444d;
        this.comb249[36] = 52.666667d;
        this.comb249[37] = 53.333333d;
        this.comb249[38] = 54.111111d;
        this.comb249[39] = 56.111111d;
        this.comb249[40] = 57.888889d;
        this.comb249[41] = 60.0d;
        this.comb249[42] = 61.888889d;
        this.comb249[43] = 62.666667d;
        this.comb249[44] = 64.888889d;
        this.comb249[45] = 65.555556d;
        this.comb249[46] = 66.666667d;
        this.comb249[47] = 68.666667d;
        this.comb249[48] = 70.444444d;
        this.comb249[49] = 72.555556d;
        this.comb249[50] = 74.444444d;
        this.comb249[51] = 75.222222d;
        this.comb249[52] = 77.444444d;
        this.comb249[53] = 78.111111d;
        this.comb249[54] = 79.222222d;
        this.comb249[55] = 80.0d;
        this.comb249[56] = 81.777778d;
        this.comb249[57] = 83.888889d;
        this.comb249[58] = 85.777778d;
        this.comb249[59] = 86.555556d;
        this.comb249[60] = 88.777778d;
        this.comb249[61] = 89.444444d;
        this.comb249[62] = 90.0d;
        this.comb249[63] = 90.555556d;
        this.comb249[64] = 91.333333d;
        this.comb249[65] = 93.333333d;
        this.comb249[66] = 95.444444d;
        this.comb249[67] = 97.333333d;
        this.comb249[68] = 98.111111d;
        this.comb249[69] = 100.333333d;
        this.comb249[70] = 101.0d;
        this.comb249[71] = 102.111111d;
        this.comb249[72] = 102.888889d;
        this.comb249[73] = 104.888889d;
        this.comb249[74] = 106.666667d;
        this.comb249[75] = 108.555556d;
        this.comb249[76] = 109.333333d;
        this.comb249[77] = 111.555556d;
        this.comb249[78] = 112.222222d;
        this.comb249[79] = 113.333333d;
        this.comb249[80] = 114.111111d;
        this.comb249[81] = 116.111111d;
        this.comb249[82] = 117.888889d;
        this.comb249[83] = 120.0d;
        this.comb249[84] = 120.777778d;
        this.comb249[85] = 123.0d;
        this.comb249[86] = 123.666667d;
        this.comb249[87] = 124.777778d;
        this.comb249[88] = 125.555556d;
        this.comb249[89] = 127.555556d;
        this.comb249[90] = 129.333333d;
        this.comb249[91] = 131.444444d;
        this.comb249[92] = 133.333333d;
        this.comb249[93] = 135.555556d;
        this.comb249[94] = 136.222222d;
        this.comb249[95] = 137.333333d;
        this.comb249[96] = 138.111111d;
        this.comb249[97] = 140.111111d;
        this.comb249[98] = 141.888889d;
        this.comb249[99] = 144.0d;
        this.comb249[100] = 145.888889d;
        this.comb249[101] = 146.666667d;
        this.comb249[102] = 147.333333d;
        this.comb249[103] = 148.444444d;
        this.comb249[104] = 149.222222d;
        this.comb249[105] = 150.0d;
        this.comb249[106] = 151.222222d;
        this.comb249[107] = 153.0d;
        this.comb249[108] = 155.111111d;
        this.comb249[109] = 157.0d;
        this.comb249[110] = 157.777778d;
        this.comb249[111] = 160.0d;
        this.comb249[112] = 161.111111d;
        this.comb249[113] = 161.888889d;
        this.comb249[114] = 163.888889d;
        this.comb249[115] = 165.666667d;
        this.comb249[116] = 167.777778d;
        this.comb249[117] = 169.666667d;
        this.comb249[118] = 170.444444d;
        this.comb249[119] = 172.666667d;
        this.comb249[120] = 173.333333d;
        this.comb249[121] = 174.111111d;
        this.comb249[122] = 176.111111d;
        this.comb249[123] = 177.888889d;
        this.comb249[124] = 180.0d;
        this.comb249[125] = 181.888889d;
        this.comb249[126] = 182.666667d;
        this.comb249[127] = 184.888889d;
        this.comb249[128] = 185.555556d;
    }

}
