/*
 * Declares an interface that has no members and requires nothing of implementers.
 */
package com.brariren.equalizer.mp3.eqmusic;

public interface FragmentoEcualizadorFunciones {
}
