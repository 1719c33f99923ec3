package com.bradanor.meditation.dto;

import java.util.List;

/**
 * Plain data holder with two public string lists and no behaviour.
 */
public class ImageDto {
    public List<String> newImage;
    public List<String> oldImage;
}
