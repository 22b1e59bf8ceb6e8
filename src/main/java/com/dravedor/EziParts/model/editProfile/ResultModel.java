package com.dravedor.EziParts.model.editProfile;

/** The user object in the POST edit reply; the app reads none of its fields. */
public class ResultModel {
}
