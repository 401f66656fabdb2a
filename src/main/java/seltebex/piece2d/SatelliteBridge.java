/*
 * Declares a link from a planet piece to a satellite piece, with record and reset operations.
 */
package seltebex.piece2d;

public interface SatelliteBridge{
  public Piece2D getPlanet();
  public Piece2D getSatellite();
  public void recordPanetToSatellite();
  public void resetSatelliteWorldRect();
}
