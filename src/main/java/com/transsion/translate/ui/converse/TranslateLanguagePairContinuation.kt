package com.transsion.translate.ui.converse
