package com.example.myfirstapp;

//Punt de recàrrega de mòbils: un punt d'interès amb nom i descripció
public class RechargingPoint extends InterestPoint {

	String name;
	String description;

	public RechargingPoint(String id, Double latitude, Double longitude, int rank, String name, String description) {
		super(id, latitude, longitude, rank);
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
