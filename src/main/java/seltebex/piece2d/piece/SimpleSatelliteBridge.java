/*
 * Keeps one piece at a fixed world offset from another. recordPanetToSatellite stores the current
 * offset, and resetSatelliteWorldRect moves the satellite back to it. For example, planet (100,50)
 * and satellite (130,70) give offset (30,20); after the planet moves to (200,50), the satellite
 * goes to (230,70). Only X and Y are kept; size is untouched.
 */
package seltebex.piece2d.piece;

import seltebex.piece2d.Piece2D;
import seltebex.piece2d.SatelliteBridge;

/**
 * サブクラス推奨<br>
 * Planet と Satellite の座標差を記録し、Planet の座標が変わったら Satellite の座標を変えるものです。
 */
public class SimpleSatelliteBridge implements SatelliteBridge {

    private Piece2D _planet;
    private Piece2D _satellite;

    private double _addX;
    private double _addY;

    public SimpleSatelliteBridge(Piece2D planet, Piece2D satellite) {
        _planet = planet;
        _satellite = satellite;
    }

    public SimpleSatelliteBridge(Piece2D planet, Piece2D satellite, double addX, double addY) {
        this(planet, satellite);
        _addX = addX;
        _addY = addY;
    }

    public Piece2D getPlanet() {
        return _planet;
    }

    public Piece2D getSatellite() {
        return _satellite;
    }

    public void recordPanetToSatellite() {
        _addX = _satellite.getWorldX() - _planet.getWorldX();
        _addY = _satellite.getWorldY() - _planet.getWorldY();
    }

    public void resetSatelliteWorldRect() {
        _satellite.setWorldX(_planet.getWorldX() + _addX);
        _satellite.setWorldY(_planet.getWorldY() + _addY);
    }

}
