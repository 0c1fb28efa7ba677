/*
 * Holds breed names and matching image locations that are used together by index, plus a
 * configuration flag and extra keys. The private constructor keeps the class from being
 * instantiated.
 */
package com.norbetix.cow.utils;

/**
 * Class contains string and other constants which are used in this application.
 * Final class - can't be extended.
 */
public final class Constants {

	/**
	 * Both arrays hold 29 entries in the same order, so NAMES[0] "Gir" pairs with IMAGES[0], the
	 * GIR-Cow.jpg picture. Adding or reordering a breed means changing both arrays at the same
	 * index.
	 */
	public final static String[] NAMES = {"Gir","Sahiwal","Red Sindhi","Rathi","Tharparkar","Deoni","Hariana"
			,"Kankrej","Ongole","Red Kandhari","Nimari","Malvi","Dangi","Khillari Cattle","Amritmahal","Hallikar"
			,"Kangayam","Nagori","Baraguru","Kenkatha","Siri","Bachaur","Mewati","Umblachery","Krishna Valley","Ponwar"
			,"Vechur","Malenadu Gidda","Kasaragod"};

	public final static String[] IMAGES = {"assets://cowpics/GIR-Cow.jpg",
			"assets://cowpics/sahiwal.jpg","assets://cowpics/redsindhi.jpg",
			"assets://cowpics/rathi.jpg","assets://cowpics/tharparkar.jpg",
			"assets://cowpics/deoni.jpg","assets://cowpics/haryanacow.jpg",
			"assets://cowpics/kankrejcow.jpg","assets://cowpics/ongole.jpg",
			"assets://cowpics/redkandhari.jpg","assets://cowpics/nimaricow.jpg",
			"assets://cowpics/malvicow.jpg","assets://cowpics/dangicow.jpg",
			"assets://cowpics/khillari.jpg","assets://cowpics/amritmahal.jpg",
			"assets://cowpics/hallicarcow.jpg","assets://cowpics/kamgayam.jpg",
			"assets://cowpics/nagori.jpg","assets://cowpics/baraguru.jpg",
			"assets://cowpics/kenkatha.jpg","assets://cowpics/siricow.jpg",
			"assets://cowpics/bachaur.jpg","assets://cowpics/mewati.jpg",
			"assets://cowpics/umblacehcry.jpg","assets://cowpics/krishnavelly.jpg",
			"assets://cowpics/ponwar.jpg","assets://cowpics/vechurcow.jpg",
			"assets://cowpics/malnadgidda.jpg","assets://cowpics/kasaragodcow.jpg",
	};


	private Constants() {
	}

	public static class Config {
		public static final boolean DEVELOPER_MODE = false;
	}

	public static class Extra {
		/**
		 * Keys for passing an image position and a fragment index between screens.
		 */
		public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
		public static final String FRAGMENT_INDEX = "com.nostra13.example.universalimageloader.FRAGMENT_INDEX";
	}

}
