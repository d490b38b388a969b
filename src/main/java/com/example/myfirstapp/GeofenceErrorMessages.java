/*
 * Package-private class with no fields or methods, holding no behaviour.
 */
package com.example.myfirstapp;

class GeofenceErrorMessages {
}
