package com.example.myfirstapp;

//Punt d'interès del festival: identificador, posició i un valor enter
public class InterestPoint {

	String id;
	Double latitude;
	Double longitude;
	int rank;

	public InterestPoint(String id, Double latitude, Double longitude, int rank) {
		this.id = id;
		this.latitude = latitude;
		this.longitude = longitude;
		this.rank = rank;
	}
}
