package me.privifen.data.exception.state;

public class LoadingEndState extends State{
    // this state means something is loaded;
}
