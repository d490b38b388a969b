/*
 * Holds one restaurant as an InterestPoint with a name and four Date fields, and decides whether
 * it is open. isOpen reads only the current clock hour, so at a given moment it returns the same
 * result for every Restaurant instance.
 */
package com.example.myfirstapp;

import java.util.Date;

public class Restaurant extends InterestPoint {

	String name;
	Date hourOM;
	Date hourCM;
	Date hourOA;
	Date hourCA;

	public Restaurant(String id, Double latitude, Double longitude, int rank, String name, Date hourOM, Date hourCM, Date hourOA, Date hourCA) {
		super(id, latitude, longitude, rank);
		this.name = name;
		this.hourOM = hourOM;
		this.hourCM = hourCM;
		this.hourOA = hourOA;
		this.hourCA = hourCA;

	}

	/**
	 * Retorna cert en cas que estigui dins alguna de les franges horàries (matí o vespre)
	 */
	public boolean isOpen() {

		boolean obert = false;
		Date dateActual = new Date();
		// Date.getHours uses the device's default time zone; the windows are half-open, so 15:59
		// is open and 16:00 is closed, and 21:59 is open while 22:00 is not.
		int horaActual = dateActual.getHours();

		//comprovar si l'hora actual és dins de la franja de matí o vesprada
		if( ( (horaActual >= 12) && (horaActual < 16) ) || ( (horaActual >= 19) && (horaActual < 22) )) {
			obert = true;
		}

		return obert;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getHourOM() {
		return hourOM;
	}

	public void setHourOM(Date hourOM) {
		this.hourOM = hourOM;
	}

	public Date getHourCM() {
		return hourCM;
	}

	public void setHourCM(Date hourCM) {
		this.hourCM = hourCM;
	}

	public Date getHourOA() {
		return hourOA;
	}

	public void setHourOA(Date hourOA) {
		this.hourOA = hourOA;
	}

	public Date getHourCA() {
		return hourCA;
	}

	public void setHourCA(Date hourCA) {
		this.hourCA = hourCA;
	}

	@Override
	public String toString() {
		// Prints the inherited id, latitude, longitude and rank together with this class's own
		// fields; the Date values appear in Date.toString form.
		return "Restaurant{" +
				"id='" + id + '\'' +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", name='" + name + '\'' +
				", rank=" + rank +
				", hourOM=" + hourOM +
				", hourCM=" + hourCM +
				", hourOA=" + hourOA +
				", hourCA=" + hourCA +
				'}';
	}
}
