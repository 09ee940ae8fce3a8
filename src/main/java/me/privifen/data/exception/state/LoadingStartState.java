package me.privifen.data.exception.state;

/**
 *  data start loading in presenter layer
 */
public class LoadingStartState extends State{

}
