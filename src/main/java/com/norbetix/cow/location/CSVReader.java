package com.norbetix.cow.location;

import java.io.Reader;

/**
 * Reads the bundled cities.csv; the parsing is opencsv's.
 */
public class CSVReader extends au.com.bytecode.opencsv.CSVReader {

	public CSVReader(Reader reader) {
		super(reader);
	}
}
