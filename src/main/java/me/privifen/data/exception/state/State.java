package me.privifen.data.exception.state;

/**
 * State define the item  status
 */

public class State extends RuntimeException{
    // just for inherit
}
