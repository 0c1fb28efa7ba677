/*
 * Serializable bundle of settings and working state for a transit search, made with the empty
 * constructor and then filled field by field. It starts with default observer coordinates
 * (longitude 8.55, latitude 47.38, elevation 400), an ephemeris search path, and output and
 * direction flags. Each instance creates its own TransitValues and two SweDate objects.
 */
import java.io.Serializable;

import swisseph.SweDate;

@SuppressWarnings("serial")
class TransitArguments implements Serializable{
  double top_long = 8.55, top_lat = 47.38, top_elev = 400;
  boolean withHeader = true, back = false;
  boolean isUt = false, isUT = false, isLt = false, isLT = false;
  boolean calcSpeed = false;
  int sidmode = -1;
  int whicheph = 2;
  /**
   * Colon-separated list of directories, searched in the order given, starting with the current
   * directory.
   */
  String ephepath = ".:./ephe:/users/ephe2/:/users/ephe/";
  String sBeginhour = "";
  double beginhour = 0;
  String pls2 = null;
  int pls2_cnt = 0, pl2 = -2, obj = -2;
  double count = 1;
  String topoS = null;
  boolean convert = false;
  String fname = "de431.eph";
  boolean countIsSet = false;
  boolean duplicateTransitPoints = false, varyingTransitPoints = false;
  boolean yogaTransit = true, partileStart = false, partileEnd = false;
  boolean helio = false, equatorial = false;
  int iflag = 0, cflag = 0;
  boolean outputFormatIsSet = false;
  String outputFormat = "dt";
  double zm = 0, zp = 0;
  String transitValString = "";
  int pl1 = -2;
  String pls1 = null;
  int pls_cnt = 0;
  int pls1_cnt = 0; // count the numbers of objects in pls
  String objects = null;
  char hsys = ' ';
  String begindate = null, enddate = null;
  String sEndhour = "";
  /**
   * Positive infinity compares greater than every finite hour, so the default sets no finite upper
   * limit until an end hour is assigned.
   */
  double endhour = Double.POSITIVE_INFINITY;
  boolean endTimeIsSet = false;
  TransitOffsets to = null;

  boolean mp1 = false, mp2 = false, mpo = false;

  double tjde1 = 0, tjde2 = 0;

  int plNumbers[][] = null, objNumbers[] = null;
  SweDate sde1 = new SweDate(), sde2 = new SweDate();

  // circle-related members
  boolean rollover = false;
  /**
   * 360 degrees is one full circle, the point where a circular value wraps back to zero.
   */
  double rolloverVal = 360;

  // members related to transit value calculations
  TransitValues v = new TransitValues();
  int idxDuplicates = 0;
  boolean withDuplicates = true;

  double jdET2 = 0;

  TransitArguments(){

  }
}
