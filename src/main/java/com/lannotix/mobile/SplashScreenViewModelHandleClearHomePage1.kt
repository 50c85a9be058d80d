package com.lannotix.mobile
