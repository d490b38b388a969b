package com.example.myfirstapp;

import java.util.Date;

//Activitat del festival: un punt d'interès amb descripció i horari. El nom en fa d'identificador
public class Activity extends InterestPoint {

	String description;
	Date hourBegin;
	Date hourEnd;

	public Activity(String name, String description, Date hourBegin, Date hourEnd, Double latitude, Double longitude, int rank) {
		super(name, latitude, longitude, rank);
		this.description = description;
		this.hourBegin = hourBegin;
		this.hourEnd = hourEnd;
	}

	/**
	 * Retorna cert des de l'hora d'inici fins que l'activitat s'acaba, amb la mateixa regla que el mapa
	 */
	public boolean isActive(Date hourBegin, Date hourEnd) {
		// Checks the times passed in, not this activity's own fields, using the same rule as
		// Map.isActive.
		return Map.isActive(hourBegin, hourEnd);
	}

	public String getName() {
		// The name is stored as the interest point's id, so getName returns the id.
		return id;
	}

	public String getDescription() {
		return description;
	}
}
